package dradelia.method.flowsort.phase.result;

import dradelia.entity.problemelement.entities.Alternative;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * FlowSort result model: for each alternative, the positive and negative flows of the limit
 * profiles and of the alternative in the set made of the profiles and that alternative.
 */
public class FlowSortResult {

	private final Alternative[] alternatives;
	private final float[][] profiles;
	private final float[] weights;
	/** Per alternative, [0] the positive and [1] the negative flows; the alternative's own come last. */
	private final Map<Alternative, float[][]> flows = new HashMap<>();

	/** profiles hold the limit profiles' evaluations, ordered from worst to best. */
	public FlowSortResult(Alternative[] alternatives, float[][] profiles, float[] weights) {
		this.alternatives = alternatives;
		this.profiles = profiles;
		this.weights = weights;
	}

	public void cargarDatos() {
		flows.clear();
		for (Alternative alternative : alternatives) {
			float[][] set = Arrays.copyOf(profiles, profiles.length + 1);
			set[profiles.length] = alternative.getEvaluations();
			float[][] phi = new float[2][set.length];
			for (int x = 0; x < set.length; x++) {
				for (int y = 0; y < set.length; y++) {
					float preference = x == y ? 0 : preference(set[x], set[y]);
					phi[0][x] += preference / (set.length - 1);
					phi[1][y] += preference / (set.length - 1);
				}
			}
			flows.put(alternative, phi);
		}
	}

	/** Weighted share of the criteria on which x beats y (usual criterion, larger is better). */
	private float preference(float[] x, float[] y) {
		float beats = 0, total = 0;
		for (int j = 0; j < weights.length; j++) {
			total += weights[j];
			if (x[j] > y[j]) {
				beats += weights[j];
			}
		}
		return beats / total;
	}

	public Float[] getMatrixFlowPositive(Alternative alternative) {
		return profileFlows(flows.get(alternative)[0]);
	}

	public Float[] getMatrixFlowNegative(Alternative alternative) {
		return profileFlows(flows.get(alternative)[1]);
	}

	private Float[] profileFlows(float[] phi) {
		Float[] result = new Float[profiles.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = phi[i];
		}
		return result;
	}

	/** The alternative's {positive, negative} flows. */
	public float[] getValueAlternative(Alternative alternative) {
		float[][] phi = flows.get(alternative);
		return new float[] { phi[0][profiles.length], phi[1][profiles.length] };
	}

	public Alternative[] getAlternatives() {
		return alternatives;
	}
}
