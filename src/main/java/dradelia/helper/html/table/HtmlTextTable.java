/*
 * Builds the HTML of a table in the constructor and writes it into a new Browser in the given
 * composite only when render is called.
 */
package dradelia.helper.html.table;

import dradelia.model.ui.service.UiService;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Composite;

/** A grid of texts (values[i][j] is column i, row j) shown as an HTML table in a browser. */
public class HtmlTextTable {

	private final Composite composite;
	private final StringBuilder html = new StringBuilder("<table border=\"1\"><tr><th></th>");

	public HtmlTextTable(Composite composite, String[][] values, String[] rowHeader, String[] colHeader) {
		this.composite = composite;
		for (String header : colHeader) {
			html.append("<th>").append(header).append("</th>");
		}
		// Row j takes the j-th entry of every column, so each values[i] needs at least
		// rowHeader.length entries; values {{1,2},{3,4}} give row 0 the cells 1 and 3.
		for (int j = 0; j < rowHeader.length; j++) {
			html.append("</tr><tr><th>").append(rowHeader[j]).append("</th>");
			for (String[] column : values) {
				html.append("<td>").append(column[j]).append("</td>");
			}
		}
	}

	public void render() {
		Browser browser = new Browser(composite, SWT.NONE);
		UiService.setGridData(browser, 9, 9, true, true);
		// The closing tags are added here, so the builder keeps the unclosed HTML and each render
		// call adds another browser.
		browser.setText(html + "</tr></table>");
		composite.layout();
	}
}
