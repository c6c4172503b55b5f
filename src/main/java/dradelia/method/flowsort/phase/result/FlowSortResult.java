package dradelia.method.flowsort.phase.result;

import dradelia.entity.problemelement.entities.Alternative;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** FlowSort model: the flows of the limit profiles (worst to best) and each alternative, taken one at a time. */
public class FlowSortResult {

	private final Alternative[] alternatives;
	private final float[][] profiles;
	private final float[] weights;
	/** Per alternative: [0] positive, [1] negative flows, the alternative's last. */
	private final Map<Alternative, float[][]> flows = new HashMap<>();

	public FlowSortResult(Alternative[] alternatives, float[][] profiles, float[] weights) {
		this.alternatives = alternatives;
		this.profiles = profiles;
		this.weights = weights;
	}

	public void cargarDatos() {
		for (Alternative alternative : alternatives) {
			// Only the outer array is copied; the alternative goes last, compared with the
			// profiles but not with other alternatives.
			float[][] set = Arrays.copyOf(profiles, profiles.length + 1);
			set[profiles.length] = alternative.getEvaluations();
			float[][] phi = new float[2][set.length];
			for (int x = 0; x < set.length; x++) {
				for (int y = 0; y < set.length; y++) {
					// Each flow averages over the set.length - 1 others; with profiles
					// {1,1,1},{3,3,3}, a {3,2,0} and weights {2,1,1}, a's positive flow is (0.75 +
					// 0) / 2 = 0.375.
					float pi = x == y ? 0 : preference(set[x], set[y]) / (set.length - 1);
					phi[0][x] += pi;
					phi[1][y] += pi;
				}
			}
			flows.put(alternative, phi);
		}
	}

	/** Share of the weights of the criteria on which x is strictly larger than y. */
	private float preference(float[] x, float[] y) {
		float beats = 0, total = 0;
		for (int j = 0; j < weights.length; j++) {
			total += weights[j];
			beats += x[j] > y[j] ? weights[j] : 0;
		}
		// Zero total weight gives NaN.
		return beats / total;
	}

	public Float[] getMatrixFlowPositive(Alternative alternative) {
		// Throws before cargarDatos; keys match by instance, as Alternative keeps Object's equals.
		return profileFlows(flows.get(alternative)[0]);
	}

	public Float[] getMatrixFlowNegative(Alternative alternative) {
		return profileFlows(flows.get(alternative)[1]);
	}

	private Float[] profileFlows(float[] phi) {
		Float[] result = new Float[profiles.length];
		Arrays.setAll(result, i -> phi[i]);
		return result;
	}

	/** {positive flow, negative flow} of the alternative. */
	public float[] getValueAlternative(Alternative alternative) {
		float[][] phi = flows.get(alternative);
		return new float[] { phi[0][profiles.length], phi[1][profiles.length] };
	}

	public Alternative[] getAlternatives() {
		return alternatives;
	}
}
