/*
 * Interpolates between two matrices for animations by blending each of the nine values linearly.
 */
package de.rendavia.mticket.response;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {

	private final float[] values = new float[9];
	private final float[] targetValues = new float[9];
	private final Matrix matrix = new Matrix();

	@NonNull
	@Override
	public Matrix evaluate(float progress, @NonNull Matrix start, @NonNull Matrix end) {
		start.getValues(values);
		end.getValues(targetValues);
		for (int i = 0; i < 9; i++) {
			float diff = targetValues[i] - values[i];
			// targetValues is overwritten in place with the result; progress 0.25 between 0 and 8
			// gives 2.
			targetValues[i] = values[i] + (progress * diff);
		}
		matrix.setValues(targetValues);
		// The same Matrix is returned on every call and refilled on the next, so callers that keep
		// it must copy it.
		return matrix;
	}
}
