/*
 * Reads a comma-separated problem file, builds a FlowSortResult from its weights, limit profiles
 * and alternatives, and shows the FlowSort result page in an 800 by 700 window until the window is
 * closed.
 */
package dradelia.method.flowsort;

import dradelia.entity.problemelement.entities.Alternative;
import dradelia.method.flowsort.phase.result.FlowSortResult;
import dradelia.method.flowsort.phase.result.ui.FlowSortResultUI;
import dradelia.model.ui.service.UiService;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/** Opens the FlowSort result page in a window on the problem file named by the first argument. */
public class FlowSortMain {

	public static void main(String[] args) throws IOException {
		float[] weights = null;
		List<float[]> profiles = new ArrayList<>();
		List<Alternative> alternatives = new ArrayList<>();
		for (String line : Files.readAllLines(Path.of(args[0]))) {
			String[] fields = line.split(",");
			String kind = fields[0].trim();
			// Alternative lines carry a name in field 1, so their numbers start at field 2;
			// "alternative, a, 3, 2, 0" gives name a and evaluations {3, 2, 0}.
			int from = kind.equals("alternative") ? 2 : 1;
			float[] numbers = new float[fields.length - from];
			for (int i = 0; i < numbers.length; i++) {
				numbers[i] = Float.parseFloat(fields[from + i].trim());
			}
			// A later weights line replaces an earlier one, profiles keep file order, and lines of
			// any other kind are parsed and then dropped.
			switch (kind) {
			case "weights": weights = numbers; break;
			case "profile": profiles.add(numbers); break;
			case "alternative": alternatives.add(new Alternative(fields[1].trim(), numbers)); break;
			}
		}
		FlowSortResult model = new FlowSortResult(alternatives.toArray(new Alternative[0]),
				profiles.toArray(new float[0][]), weights);

		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setSize(800, 700);
		UiService.setGridLayout(shell, 1);
		new FlowSortResultUI().createPartControl(shell, model);
		shell.open();
		// The SWT event loop dispatches events and sleeps when idle until the shell is disposed,
		// after which the display is released.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}
}
