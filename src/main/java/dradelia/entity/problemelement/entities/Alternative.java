package dradelia.entity.problemelement.entities;

/** An alternative and its evaluations, one per criterion. */
public class Alternative extends ProblemElement {

	private final float[] evaluations;

	public Alternative(String name, float[] evaluations) {
		super(name);
		// Kept as given, not copied; needs at least one value per weight.
		this.evaluations = evaluations;
	}

	public float[] getEvaluations() {
		return evaluations;
	}
}
