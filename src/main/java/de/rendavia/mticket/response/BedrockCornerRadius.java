/*
 * Holds one corner radius as a Dp value packed in a float, with equality, hashing and text form
 * delegated to the Dp helpers, so two instances with the same radius compare equal.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.Immutable;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Immutable
public final class BedrockCornerRadius {
	private final float radius;

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof BedrockCornerRadius)) {
			return false;
		}
		BedrockCornerRadius otherObj = (BedrockCornerRadius) other;
		return Dp.equals_impl0(this.radius, otherObj.radius);
	}

	@Override
	public int hashCode() {
		float f = this.radius;
		return Dp.hashCode_impl(f);
	}

	@Override
	public String toString() {
		return "BedrockCornerRadius(buttonRadius=" + Dp.toString_impl(this.radius) + ")";
	}

	private BedrockCornerRadius(float radius) {
		this.radius = radius;
	}

	public BedrockCornerRadius(float radius, int i, DefaultConstructorMarker defaultconstructormarker) {
		// When bit 1 of the mask is set, the passed radius is ignored and the spaceMax value from
		// Spacing is used instead.
		this((i & 1) != 0 ? ((Spacing.Companion) null).INSTANCE.getSpaceMax() : radius, null);
	}

	public BedrockCornerRadius(float radius, DefaultConstructorMarker defaultconstructormarker) {
		this(radius);
	}

	public final float getRadius() {
		return radius;
	}
}
