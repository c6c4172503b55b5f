package dradelia.entity.method.phase.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/** Abstract base of the phase pages: holds the phase's model and the page's base composite. */
public abstract class PhaseMethodUI {

	private Object model;
	private Composite baseComposite;

	/** Creates the page's base composite in parent and builds the page on the model. */
	public void createPartControl(Composite parent, Object model) {
		// Model and composite are set before init() so that init can read them through the
		// getters.
		this.model = model;
		this.baseComposite = new Composite(parent, SWT.NONE);
		init();
	}

	public Object getModel() {
		return model;
	}

	public Composite getBaseComposite() {
		return baseComposite;
	}

	public abstract void init();

	public abstract void refreshUI();

	public abstract void refresh();

	public abstract boolean isForwardEnabled();

	/** Tells the window holding the page that the page changed. */
	public void sendRefresh() {
		// Flushes cached sizes and lays out all descendants of the parent, placing controls the
		// page added or changed.
		baseComposite.getParent().layout(true, true);
	}
}
