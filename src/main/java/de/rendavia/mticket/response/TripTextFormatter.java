/*
 * Static helpers that turn active trip data into display text: a step's type label, the display
 * names of its start and end, and a transit departure's countdown and destination. Each step
 * helper checks the step's walking, transit-waiting, transit and finished parts in that order and
 * uses the first one present. When none is present it returns the caller's fallback, which the
 * $default variants set to "unspecified". describeSteps and joinLabels combine several steps into
 * one string, and the departure texts come from string resources of the given Context.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.ActiveTripStep;
import com.vallato.core.model.ActiveTripStepFinished;
import com.vallato.core.model.ActiveTripStepTransit;
import com.vallato.core.model.ActiveTripStepTransitWaiting;
import com.vallato.core.model.ActiveTripStepWalking;
import com.vallato.core.model.ActiveTripSteps;
import com.vallato.core.model.ActiveTripTransitDeparture;
import com.vallato.core.model.LocationKt;
import com.vallato.routesearch.R;
import com.vallato.routesearch.model.ActiveTripTimeKt;

public final class TripTextFormatter {
    public static final String describeSteps(ActiveTripSteps activeTripSteps) {
        Intrinsics.checkNotNullParameter(activeTripSteps, "<this>");
        // Steps are mapped by TripTextFormatter$describeSteps$1 and joined with a comma, so a
        // walking step followed by a transit step gives "WALK,TRANSIT".
        return CollectionUtils.joinToString$default(activeTripSteps.getSteps(), ",", null, null, 0, null, TripTextFormatter$describeSteps$1.INSTANCE, 30, null);
    }

    public static final String getDepartureText(ActiveTripTransitDeparture activeTripTransitDeparture, Context context) {
        String string;
        Intrinsics.checkNotNullParameter(activeTripTransitDeparture, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        int minutes = ActiveTripTimeKt.getMinutes(activeTripTransitDeparture.getDuration());
        // getMinutes yields an int, so the branches split at 1 and 60. For example, 0 minutes
        // gives the due text, 59 fills the estimate with "59", and 60 or more shows the departure
        // clock time from getTimeMillis, formatted by TimeFormatUtil.
        if (minutes < 1) {
            string = context.getString(R.string.DEPARTURE_TIME_DUE);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.DEPARTURE_TIME_DUE)");
        } else if (minutes < 60) {
            string = context.getString(R.string.ROUTE_STEP_WAIT_PUBLIC_TRANSPORT_ESTIMATE, String.valueOf(minutes));
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     …Left.toString()\n        )");
        } else {
            string = context.getString(R.string.ROUTE_STEP_WAIT_PUBLIC_TRANSPORT_FUTURE_ESTIMATE, TimeFormatUtil.formatTime(ActiveTripTimeKt.getTimeMillis(activeTripTransitDeparture)));
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     …ime(timeMillis)\n        )");
        }
        return string;
    }

    public static final String getDestinationText(ActiveTripTransitDeparture activeTripTransitDeparture, Context context) {
        Intrinsics.checkNotNullParameter(activeTripTransitDeparture, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // The destination is inserted unchanged into the TRACK_DESTINATION_TOWARDS format string.
        String string = context.getString(R.string.TRACK_DESTINATION_TOWARDS, activeTripTransitDeparture.getDestination());
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ION_TOWARDS, destination)");
        return string;
    }

    // The first present step part decides; its missing name yields the fallback
    public static final String getEndName(ActiveTripStep activeTripStep, String fallback) {
        Intrinsics.checkNotNullParameter(fallback, "fallback");
        // A null step skips every check below and returns fallback. A walking step wins even when
        // other parts are also set, because it is checked first.
        if (activeTripStep != null) {
            ActiveTripStepWalking walking = activeTripStep.getWalking();
            if (walking != null) {
                String displayName = LocationKt.getDisplayName(walking.getEnd());
                // The end of the walking leg is used, and a null display name returns fallback at
                // once instead of going on to the waiting, transit or finished part.
                return displayName != null ? displayName : fallback;
            }
        }
        if (activeTripStep != null) {
            ActiveTripStepTransitWaiting transitWaiting = activeTripStep.getTransitWaiting();
            if (transitWaiting != null) {
                String displayName = LocationKt.getDisplayName(transitWaiting.getEnd());
                return displayName != null ? displayName : fallback;
            }
        }
        if (activeTripStep != null) {
            ActiveTripStepTransit transit = activeTripStep.getTransit();
            if (transit != null) {
                String displayName = LocationKt.getDisplayName(transit.getEnd());
                return displayName != null ? displayName : fallback;
            }
        }
        if (activeTripStep != null) {
            ActiveTripStepFinished finished = activeTripStep.getFinished();
            if (finished != null) {
                String displayName = LocationKt.getDisplayName(finished.getEnd());
                return displayName != null ? displayName : fallback;
            }
        }
        return fallback;
    }

    public static String getEndName$default(ActiveTripStep activeTripStep, String str, int i2, Object obj) {
        // Bit 1 of the mask marks the fallback as omitted, so "unspecified" replaces whatever str
        // holds.
        if ((i2 & 1) != 0) {
            str = "unspecified";
        }
        return getEndName(activeTripStep, str);
    }

    // The first present step part decides; its missing name yields the fallback
    public static final String getStartName(ActiveTripStep activeTripStep, String fallback) {
        Intrinsics.checkNotNullParameter(fallback, "fallback");
        // Same order and null handling as getEndName, but each part's start location is named
        // instead of its end.
        if (activeTripStep != null) {
            ActiveTripStepWalking walking = activeTripStep.getWalking();
            if (walking != null) {
                String displayName = LocationKt.getDisplayName(walking.getStart());
                return displayName != null ? displayName : fallback;
            }
        }
        if (activeTripStep != null) {
            ActiveTripStepTransitWaiting transitWaiting = activeTripStep.getTransitWaiting();
            if (transitWaiting != null) {
                String displayName = LocationKt.getDisplayName(transitWaiting.getStart());
                return displayName != null ? displayName : fallback;
            }
        }
        if (activeTripStep != null) {
            ActiveTripStepTransit transit = activeTripStep.getTransit();
            if (transit != null) {
                String displayName = LocationKt.getDisplayName(transit.getStart());
                return displayName != null ? displayName : fallback;
            }
        }
        if (activeTripStep != null) {
            ActiveTripStepFinished finished = activeTripStep.getFinished();
            if (finished != null) {
                String displayName = LocationKt.getDisplayName(finished.getStart());
                return displayName != null ? displayName : fallback;
            }
        }
        return fallback;
    }

    public static String getStartName$default(ActiveTripStep activeTripStep, String str, int i2, Object obj) {
        // As in getEndName$default, bit 1 replaces str with "unspecified".
        if ((i2 & 1) != 0) {
            str = "unspecified";
        }
        return getStartName(activeTripStep, str);
    }

    /**
     * Returns "WALK", "WAIT", "TRANSIT" or "FINISH" for the first present part in that order; a
     * null step, or one with no part set, returns fallback unchanged.
     */
    public static final String getStepType(ActiveTripStep activeTripStep, String fallback) {
        Intrinsics.checkNotNullParameter(fallback, "fallback");
        boolean z2 = false;
        // Each check yields null for a null step, so a null step reaches the finished check, where
        // the explicit null test keeps z2 false.
        if (((activeTripStep == null ? null : activeTripStep.getWalking()) != null ? 1 : 0) != 0) {
            fallback = "WALK";
        } else {
            if (((activeTripStep == null ? null : activeTripStep.getTransitWaiting()) != null ? 1 : 0) != 0) {
                fallback = "WAIT";
            } else {
                if (((activeTripStep == null ? null : activeTripStep.getTransit()) != null ? 1 : 0) != 0) {
                    fallback = "TRANSIT";
                } else {
                    if (activeTripStep != null && activeTripStep.getFinished() != null) {
                        z2 = true;
                    }
                    if (z2) {
                        fallback = "FINISH";
                    }
                }
            }
        }
        return fallback;
    }

    public static String getStepType$default(ActiveTripStep activeTripStep, String str, int i2, Object obj) {
        // Bit 1 selects "unspecified", and describeSteps depends on this through its mapper.
        if ((i2 & 1) != 0) {
            str = "unspecified";
        }
        return getStepType(activeTripStep, str);
    }

    /**
     * The steps' titles in order, joined with separator; an empty list gives "". The active trip
     * snackbar joins them with no separator.
     */
    public static final String joinLabels(java.util.List<ActiveTripStep> steps, String separator) {
        Intrinsics.checkNotNullParameter(steps, "steps");
        Intrinsics.checkNotNullParameter(separator, "separator");
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        // The first flag puts the separator only between titles, so titles "A" and "B" with " / "
        // give "A / B", with no leading or trailing separator.
        for (ActiveTripStep step : steps) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(step.getTitle());
            first = false;
        }
        return builder.toString();
    }
}
