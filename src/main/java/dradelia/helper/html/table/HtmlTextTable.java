package dradelia.helper.html.table;

import dradelia.model.ui.service.UiService;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Composite;

/** A grid of texts shown as an HTML table in a browser; values[i][j] is column i, row j. */
public class HtmlTextTable {

	private final Composite composite;
	private final String[][] values;
	private final String[] rowHeader;
	private final String[] colHeader;

	public HtmlTextTable(Composite composite, String[][] values, String[] rowHeader, String[] colHeader) {
		this.composite = composite;
		this.values = values;
		this.rowHeader = rowHeader;
		this.colHeader = colHeader;
	}

	public void render() {
		StringBuilder html = new StringBuilder("<html><body><table border=\"1\"><tr><th></th>");
		for (String header : colHeader) {
			html.append("<th>").append(header).append("</th>");
		}
		html.append("</tr>");
		for (int j = 0; j < rowHeader.length; j++) {
			html.append("<tr><th>").append(rowHeader[j]).append("</th>");
			for (int i = 0; i < colHeader.length; i++) {
				html.append("<td>").append(values[i][j]).append("</td>");
			}
			html.append("</tr>");
		}
		Browser browser = new Browser(composite, SWT.NONE);
		UiService.setGridData(browser, 9, 9, true, true);
		browser.setText(html.append("</table></body></html>").toString());
		composite.layout();
	}
}
