/*
 * Converts a transit step of an active trip into two views of the ride: a Segment for the line
 * graphic and a list of four ride steps for the details. toSegment and toItems are the public
 * entry points and only forward to the private builders. buildItems collects the step's stops,
 * separates out the intermediate ones, and assembles start, title, stops and end steps.
 * durationText supplies the title's text from the step's duration.
 */
package de.rendavia.mticket.response;

import android.annotation.SuppressLint;
import android.content.Context;

import com.vallato.core.model.ActiveTripStepTransit;
import com.vallato.core.model.DisruptionSeverity;
import com.vallato.core.model.Duration;
import com.vallato.core.model.RouteSegmentStop;
import com.vallato.core.util.RoundingDirection;
import com.vallato.routesearch.R;
import com.vallato.routesearch.details.RouteDetailsKt;
import com.vallato.routesearch.model.ActiveTripTimeKt;
import com.vallato.routesearch.model.trl.Segment;
import com.vallato.routesearch.model.trl.SegmentGraphic;
import com.vallato.routesearch.model.trl.SegmentStyle;
import com.vallato.routesearch.model.trl.SegmentWaypoint;
import com.vallato.routesearch.model.trl.SegmentWaypointType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TransitSegmentMapper {
    @SuppressLint({"StringFormatMatches"})
    private static final String durationText(Duration duration, Context context, int rideNumber) {
        String durationString;
        // A missing duration counts as zero seconds.
        int seconds = duration == null ? 0 : duration.getSeconds();
        TimeConverter timeConverter = TimeConverter.instance;
        // Rounded up, so 3700 seconds become 62 minutes rather than 61.
        int minutes = timeConverter.toMinutes(seconds, RoundingDirection.CEIL);
        if (minutes < 60) {
            durationString = TimeFormatUtil.formatMinutes(context, minutes);
        } else {
            Object[] formatArgs = new Object[2];
            int hours = minutes / 60;
            formatArgs[0] = String.valueOf(hours);
            formatArgs[1] = String.valueOf(minutes - hours * 60);
            durationString = context.getString(R.string.TRIP_DURATION_HOUR_MIN, formatArgs);
            Intrinsics.e(durationString, "{\n        context.getStr…es / 60}\"\n        )\n    }");
        }
        String rideDescription = context.getString(R.string.TRIP_PUBLIC_TRANSPORT_RIDE, String.valueOf(rideNumber + 1), durationString);
        Intrinsics.e(rideDescription, "context.getString(\n     …       durationText\n    )");
        return rideDescription;
    }

    private static final Segment buildSegment(ActiveTripStepTransit activeTripStepTransit, int stopCount, int graphicId, boolean showProgress) {
        // Runs from waypoint 0 to the last stop index, clamped at 0 so a count of 0 or 1 gives an
        // end index of 0 rather than -1; for example, 5 stops end at 4. Both ends use the OTHER
        // type with no disruption, and the single graphic carries the schedule badge. The step
        // fraction is passed only when progress is shown, otherwise null.
        return new Segment(activeTripStepTransit.getSchedule().getColor(), SegmentStyle.SOLID, new SegmentWaypoint(0, SegmentWaypointType.OTHER, DisruptionSeverity.NOT_AFFECTED), new SegmentWaypoint(Math.max(0, stopCount - 1), SegmentWaypointType.OTHER, DisruptionSeverity.NOT_AFFECTED), CollectionUtils.singletonList(new SegmentGraphic(graphicId, RouteDetailsKt.scheduleBadge(activeTripStepTransit.getSchedule()), null)), showProgress ? activeTripStepTransit.getStepFraction() : null);
    }

    private static final List<RideStep> buildItems(ActiveTripStepTransit activeTripStepTransit, Context context, boolean showProgress) {
        Iterable stops = activeTripStepTransit.getStops();
        ArrayList stopList = new ArrayList(CollectionUtils.collectionSizeOrDefault(stops, 10));
        Iterator it = stops.iterator();
        while (it.hasNext()) {
            stopList.add(((RouteSegmentStop) it.next()).getStop());
        }
        int color = ColorUtils2.parseColor(activeTripStepTransit.getSchedule().getColor(), 0, 1, null);
        // Dropping the first and last stop below needs at least those two stops, so shorter lists
        // are rejected here. A list of exactly two still passes and leaves an empty intermediate
        // list.
        if (stopList.size() < 2) {
            throw new IllegalStateException("Public transport connection must have at least two stops!");
        }
        // Only the stops between start and end
        List intermediateStops = CollectionUtils.dropLast(CollectionUtils.drop(stopList, 1), 1);
        // With five stops, three intermediate stops remain. The array always holds exactly four
        // steps: start, title, intermediate stops, end.
        RideStep[] steps = new RideStep[4];
        String startName = activeTripStepTransit.getStart().getName();
        // A missing start name becomes an empty string; the end name is handled the same way.
        if (startName == null) {
            startName = "";
        }
        steps[0] = new RideStep.WaypointStep2(startName, null, 2, null);
        // The intermediate stop count is passed as the ride number, so three intermediate stops
        // make the title show 4.
        String durationText = durationText(activeTripStepTransit.getDuration(), context, intermediateStops.size());
        boolean hasIntermediateStops = true;
        // With exactly two stops there are no intermediate stops and the flag given to the title
        // step is false, though the stops step is still added.
        if (intermediateStops.isEmpty()) {
            hasIntermediateStops = false;
        }
        steps[1] = new RideStep.TitleStep(durationText, color, hasIntermediateStops, showProgress);
        steps[2] = new RideStep.StopsStep(intermediateStops, showProgress);
        String endName = activeTripStepTransit.getEnd().getName();
        // The end step also carries the arrival text, built from the step's end time through
        // TimeFormatUtil.formatTime.
        steps[3] = new RideStep.WaypointStep2(endName != null ? endName : "", context.getString(R.string.TRIP_ARRIVE_AT, TimeFormatUtil.formatTime(ActiveTripTimeKt.getEndTimeMillis(activeTripStepTransit))));
        return CollectionUtils.listOf(steps);
    }

    public static final Segment toSegment(ActiveTripStepTransit activeTripStepTransit, int stopCount, int graphicId, boolean showProgress) {
        return buildSegment(activeTripStepTransit, stopCount, graphicId, showProgress);
    }

    public static final List<RideStep> toItems(ActiveTripStepTransit activeTripStepTransit, Context context, boolean showProgress) {
        return buildItems(activeTripStepTransit, context, showProgress);
    }
}
