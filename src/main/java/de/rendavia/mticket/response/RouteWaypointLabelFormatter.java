/*
 * Builds the styled "from" and "to" labels for route waypoints. The constructor reads both format
 * strings and a fallback color from resources once. Each format method turns the waypoint into
 * location text with RouteWaypointLabel, puts it into its format string, and hands the label, the
 * location and a color to SpannableTextFactory. The static Default methods drop the color argument
 * when a mask bit is set, which makes the fallback color apply.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.ColorInt;

import com.vallato.locationsearch.R;
import com.vallato.routesearch.model.RouteWaypoint;

import java.util.Arrays;

public final class RouteWaypointLabelFormatter {
	private final Context context;
	private final String fromFormat;
	@ColorInt
	private final int defaultColor;
	private final String toFormat;

	
	public RouteWaypointLabelFormatter(final Context context) {
		super();
		
		Intrinsics.checkParameterIsNotNull(context, "context");
		
		
		this.context = context;
		String value = context.getString(R.string.ROUTE_PARAMS_LOCATION_FROM_FORMAT);
		Intrinsics.checkExpressionValueIsNotNull(value, "context.getString(R.stri\u2026AMS_LOCATION_FROM_FORMAT)");
		this.fromFormat = value;
		value = context.getString(R.string.ROUTE_PARAMS_LOCATION_TO_FORMAT);
		Intrinsics.checkExpressionValueIsNotNull(value, "context.getString(R.stri\u2026ARAMS_LOCATION_TO_FORMAT)");
		this.toFormat = value;
		this.defaultColor = ContextUtilsKt.getColor(context, R.color.dark1);
	}

	/**
	 * Bit value 2 marks the color argument as omitted. For example, mask 2 with color 0xFF00FF00
	 * still passes null on, so the label uses defaultColor. Mask 0 keeps the given color.
	 */
	public static CharSequence formatFromLabelDefault(RouteWaypointLabelFormatter formatter, RouteWaypoint waypoint, Integer color, int mask, Object unused) {
		if ((mask & 2) != 0) {
			color = (Integer)null;
		}

		return formatter.formatFromLabel(waypoint, color);
	}

	public static CharSequence formatToLabelDefault(RouteWaypointLabelFormatter formatter, RouteWaypoint waypoint, Integer color, int mask, Object unused) {
		if ((mask & 2) != 0) {
			color = (Integer)null;
		}

		return formatter.formatToLabel(waypoint, color);
	}

	public final CharSequence formatFromLabel(RouteWaypoint waypoint, @ColorInt Integer color) {
		Intrinsics.checkParameterIsNotNull(waypoint, "waypoint");

		String location = RouteWaypointLabel.describeWaypoint(waypoint, this.context);
		// The format string gets one argument, the location text, so it is expected to hold one
		// placeholder.
		String label = String.format(this.fromFormat, Arrays.copyOf(new Object[]{location}, 1));
		Intrinsics.checkExpressionValueIsNotNull(label, "java.lang.String.format(this, *args)");
		// A non-null color argument overrides defaultColor. The location is passed along with the
		// whole label.
		return SpannableTextFactory.color(label, color != null ? color : this.defaultColor, location);
	}

	public final CharSequence formatToLabel(RouteWaypoint waypoint, @ColorInt Integer color) {
		Intrinsics.checkParameterIsNotNull(waypoint, "waypoint");

		String location = RouteWaypointLabel.describeWaypoint(waypoint, this.context);
		String label = String.format(this.toFormat, Arrays.copyOf(new Object[]{location}, 1));
		Intrinsics.checkExpressionValueIsNotNull(label, "java.lang.String.format(this, *args)");
		return SpannableTextFactory.color(label, color != null ? color : this.defaultColor, location);
	}
}
