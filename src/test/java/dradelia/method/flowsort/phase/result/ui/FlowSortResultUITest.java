/*
 * Drives FlowSortResultUI on a shell with two alternatives, two profiles and equal weights,
 * reading the chart series from rowMitadAbajo and finding the combo through rowTable's parent.
 */
package dradelia.method.flowsort.phase.result.ui;

import static org.junit.Assert.*;

import dradelia.entity.problemelement.entities.Alternative;
import dradelia.method.flowsort.phase.result.FlowSortResult;
import dradelia.model.ui.service.UiService;
import java.util.Arrays;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.*;
import org.jfree.chart.swt.ChartComposite;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.*;

public class FlowSortResultUITest {

	Shell shell = new Shell(Display.getDefault());
	FlowSortResultUI page = new FlowSortResultUI();

	@Before
	public void open() {
		UiService.setGridLayout(shell, 1);
		page.createPartControl(shell, new FlowSortResult(new Alternative[] { new Alternative("A", new float[] { 5, 5 }),
				new Alternative("B", new float[] { 20, 20 }) }, new float[][] { { 0, 0 }, { 10, 10 } }, new float[] { 1, 1 }));
	}

	@After
	public void close() {
		shell.dispose();
	}

	/**
	 * Expects exactly one ChartComposite in rowMitadAbajo; XYSeries.toArray gives the x values
	 * then the y values of each named series.
	 */
	void assertChart(String alternative, String profiles) {
		Control[] charts = page.rowMitadAbajo.getChildren();
		assertEquals(1, charts.length);
		XYSeriesCollection data = (XYSeriesCollection) ((ChartComposite) charts[0]).getChart().getXYPlot().getDataset();
		assertEquals(alternative, Arrays.deepToString(data.getSeries("Alternativa").toArray()));
		assertEquals(profiles, Arrays.deepToString(data.getSeries("Perfiles límite").toArray()));
	}

	@Test
	public void opensOnFirstAlternative() {
		// With three points each preference is halved: A {5,5} beats only {0,0} and loses only to
		// {10,10}, giving (0.5, 0.5); the profiles plot at (0, 1) and (1, 0), positive flow on x.
		assertChart("[[0.5], [0.5]]", "[[0.0, 1.0], [1.0, 0.0]]");
	}

	@Test
	public void selectingOrRefreshingRedrawsOneChart() {
		// The combo is taken as the first child of rowTable's parent, so this depends on the
		// page's child order.
		Combo combo = (Combo) page.rowTable.getParent().getChildren()[0];
		combo.select(1);
		// Selecting in code fires no event, so the Selection event is sent by hand to reach the
		// page's listener.
		combo.notifyListeners(SWT.Selection, new Event());
		// B {20,20} beats both profiles, giving (1, 0); profile {10,10} now beats one of its two
		// rivals and moves to (0.5, 0.5).
		assertChart("[[1.0], [0.0]]", "[[0.0, 0.5], [1.0, 0.5]]");
		// The count of one checks that refresh leaves a single chart with the same data.
		page.refresh();
		assertChart("[[1.0], [0.0]]", "[[0.0, 0.5], [1.0, 0.5]]");
	}

	@Test
	public void tableRenderShowsValuesByColumn() {
		page.tableRender(page.rowTable, new float[][] { { 1, 2 }, { 3, 4 } }, new String[] { "c1", "c2" }, new String[] { "r1", "r2" });
		Browser browser = (Browser) page.rowTable.getChildren()[0];
		// The browser loads its text asynchronously, so the display is pumped for up to 20 seconds
		// until the last row header appears.
		for (long end = System.currentTimeMillis() + 20000; !browser.getText().contains("r2") && System.currentTimeMillis() < end;) {
			shell.getDisplay().readAndDispatch();
		}
		// Row r1 holds the first entry of each column, 1.0 and 3.0, so values[i] is shown as
		// column i.
		assertTrue(browser.getText(), browser.getText().contains("<th>r1</th><td>1.0</td><td>3.0</td>"));
	}
}
