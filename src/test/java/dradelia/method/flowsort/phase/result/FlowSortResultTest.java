/*
 * Checks the flows of one alternative among two profiles, with weights summing to 4 and each
 * preference divided by 2.
 */
package dradelia.method.flowsort.phase.result;

import static org.junit.Assert.assertEquals;

import dradelia.entity.problemelement.entities.Alternative;

import java.util.Arrays;

import org.junit.Test;

public class FlowSortResultTest {

	@Test
	public void flowsCountWeightedStrictWinsAmongProfilesAndAlternative() {
		Alternative a = new Alternative("a", new float[] { 3, 2, 0 });
		FlowSortResult model = new FlowSortResult(new Alternative[] { a },
				new float[][] { { 1, 1, 1 }, { 3, 3, 3 } }, new float[] { 2, 1, 1 });
		model.cargarDatos();
		// Profile {1,1,1} beats the alternative only on the third criterion, weight 1 of 4, so its
		// positive flow is (0 + 0.25) / 2 = 0.125.
		assertEquals("[0.125, 0.75]", Arrays.toString(model.getMatrixFlowPositive(a)));
		assertEquals("[0.875, 0.0]", Arrays.toString(model.getMatrixFlowNegative(a)));
		assertEquals("[0.375, 0.375]", Arrays.toString(model.getValueAlternative(a)));
	}
}
