/*
 * Shows the names of a problem-element array in a read-only combo, starts on the first one, and
 * maps each selection back to the element at the same index, so the one registered listener
 * receives the element itself.
 */
package dradelia.entity.problemelement.ui.widget;

import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.entity.problemelement.ui.widget.listener.IProblemElementChangedListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/** Read-only combo of the elements' names that tells its listener of each selection. */
public class ProblemElementSelector {

	private final ProblemElement[] elements;
	private final Combo combo;
	private IProblemElementChangedListener listener;

	public ProblemElementSelector(Composite parent, ProblemElement[] elements) {
		this.elements = elements;
		combo = new Combo(parent, SWT.READ_ONLY);
		for (ProblemElement element : elements) {
			combo.add(element.getName());
		}
		combo.select(0);
		// The listener field is read only when the event fires, so setListener must run before the
		// first selection; a later setListener replaces the earlier one.
		combo.addListener(SWT.Selection, e -> listener.problemElementChanged(getSelectedElement()));
	}

	public ProblemElement getSelectedElement() {
		// The index matches the array because the names were added in array order.
		return elements[combo.getSelectionIndex()];
	}

	public void setListener(IProblemElementChangedListener listener) {
		this.listener = listener;
	}
}
