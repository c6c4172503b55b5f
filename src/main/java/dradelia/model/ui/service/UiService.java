package dradelia.model.ui.service;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/** Static layout and font helpers shared by the pages. */
public class UiService {

	public static final FontData FONT_SECTION_TITLE = new FontData("Sans", 14, SWT.BOLD);

	public static void setGridLayout(Composite composite, int columns) {
		// Columns get unequal widths, each sized to its content.
		composite.setLayout(new GridLayout(columns, false));
	}

	/** Makes the control fill its cell with the given indents, grabbing the free space as told. */
	public static void setGridData(Control control, int horizontalIndent, int verticalIndent,
			boolean grabHorizontal, boolean grabVertical) {
		// FILL in both directions stretches the control across its whole cell.
		GridData data = new GridData(SWT.FILL, SWT.FILL, grabHorizontal, grabVertical);
		data.horizontalIndent = horizontalIndent;
		data.verticalIndent = verticalIndent;
		control.setLayoutData(data);
	}

	public static void setFont(Control control, FontData fontData) {
		// Each call creates a new Font that the control owns; it is freed when the control is
		// disposed.
		Font font = new Font(control.getDisplay(), fontData);
		control.setFont(font);
		control.addDisposeListener(e -> font.dispose());
	}
}
