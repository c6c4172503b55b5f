package dradelia.entity.problemelement.entities;

/** A named element of a decision problem. */
public class ProblemElement {

	private final String name;

	public ProblemElement(String name) {
		// ProblemElementSelector picks by index, so two elements may share this name.
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
