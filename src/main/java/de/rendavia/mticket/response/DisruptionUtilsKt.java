/*
 * Helpers for drawing disruption markers. They read a severity from a ResponseBase or a
 * DisruptionInfo and keep it only if DisruptionSeverityColors has a colour for it. They also give
 * per-subtype marker offsets and sizes in pixels. The offset and size methods handle
 * MajorDisruption, DisruptionSeverityState, NoDisruption and LargeCap, and throw
 * NoWhenBranchMatchedException for any other subtype.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Bitmap;

import com.vallato.core.model.DisruptionSeverity;
import kotlin.NoWhenBranchMatchedException;

public final class DisruptionUtilsKt {
	public static final Bitmap scaleBitmap(Bitmap bitmap, float f) {
		return scaleBitmapToWidth(bitmap, f);
	}

	public static final DisruptionSeverity severityOf(ResponseBase base) {
		Intrinsics.checkNotNullParameter(base, "<this>");
		DisruptionSeverity disruptionSeverity = null;
		if (base instanceof MajorDisruption) {
			disruptionSeverity = ((MajorDisruption) base).getDisruption();
		} else if (base instanceof DisruptionSeverityState) {
			disruptionSeverity = ((DisruptionSeverityState) base).getSeverity();
		}
		// A severity without a colour is reported as null, just like a missing severity, so
		// callers only ever receive coloured ones.
		if (disruptionSeverity != null) {
			if (DisruptionSeverityColors.hasColor(disruptionSeverity)) {
				return disruptionSeverity;
			}
			return null;
		}
		return null;
	}

	public static final DisruptionSeverity severityOfInfo(DisruptionInfo info) {
		Intrinsics.checkNotNullParameter(info, "<this>");
		DisruptionSeverity disruptionSeverity = info.getSeverity();
		if (disruptionSeverity != null && DisruptionSeverityColors.hasColor(disruptionSeverity)) {
			return info.getSeverity();
		}
		return null;
	}

	public static final int getMarkerOffset(ResponseBase base, Context context) {
		Intrinsics.checkNotNullParameter(base, "<this>");
		Intrinsics.checkNotNullParameter(context, "context");
		if (base instanceof MajorDisruption) {
			// Integer division: if dpToPx returned 9, this offset is 4, and the negative case
			// below gives -9/4 = -2, truncated toward zero.
			return DimensionUtils.dpToPx(context, 3) / 2;
		}
		if (base instanceof DisruptionSeverityState) {
			return (-DimensionUtils.dpToPx(context, 3)) / 4;
		}
		if (Intrinsics.areEqual(base, NoDisruption.INSTANCE)) {
			return -DimensionUtils.dpToPx(context, 2);
		}
		if (base instanceof LargeCap) {
			return DimensionUtils.dpToPx(context, 3);
		}
		throw new NoWhenBranchMatchedException();
	}

	public static final float getMarkerSize(ResponseBase base, Context context) {
		Intrinsics.checkNotNullParameter(base, "<this>");
		Intrinsics.checkNotNullParameter(context, "context");
		// Both severity-bearing subtypes share the smallest marker, while NoDisruption further
		// down gets size zero.
		if (base instanceof MajorDisruption ? true : base instanceof DisruptionSeverityState) {
			return DimensionUtils.dpToPxFloat(context, 1.5f);
		}
		if (base instanceof LargeCap) {
			return DimensionUtils.dpToPxFloat(context, 3.0f);
		}
		if (Intrinsics.areEqual(base, NoDisruption.INSTANCE)) {
			return 0.0f;
		}
		throw new NoWhenBranchMatchedException();
	}

	private static final Bitmap scaleBitmapToWidth(Bitmap bitmap, float f) {
		// One factor taken from the target width is applied to both sides, so the aspect ratio is
		// kept: a 200x100 bitmap scaled to 50 uses 0.25 and becomes 50x25.
		float width = f / ((float) bitmap.getWidth());
		Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(((float) bitmap.getWidth()) * width), Math.round(width * ((float) bitmap.getHeight())), true);
		Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(this, width, height, true)");
		return createScaledBitmap;
	}
}
