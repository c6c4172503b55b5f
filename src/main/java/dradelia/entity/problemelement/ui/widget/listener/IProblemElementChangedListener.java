package dradelia.entity.problemelement.ui.widget.listener;

import dradelia.entity.problemelement.entities.ProblemElement;

/** Told when another problem element is selected. */
public interface IProblemElementChangedListener {

	/**
	 * Gets the element at the combo's new selection index.
	 */
	void problemElementChanged(ProblemElement pe);
}
