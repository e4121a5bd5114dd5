/*
 * Text span whose only effect is to set its typeface on the paint, in both the draw pass and the
 * measure pass.
 */
package de.rendavia.mticket.response;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

/**
 * Span that applies the given typeface when text is drawn and measured.
 */
public final class CustomTypefaceSpan extends MetricAffectingSpan {

	private final Typeface typeface;

	public CustomTypefaceSpan(Typeface typeface) {
		this.typeface = typeface;
	}

	@Override
	public void updateDrawState(TextPaint paint) {
		Intrinsics.checkNotNullParameter(paint, "paint");
		paint.setTypeface(typeface);
	}

	/**
	 * Setting the same typeface when measuring keeps laid-out widths in line with the drawn
	 * glyphs.
	 */
	@Override
	public void updateMeasureState(TextPaint paint) {
		Intrinsics.checkNotNullParameter(paint, "paint");
		paint.setTypeface(typeface);
	}

}
