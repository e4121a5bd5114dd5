/*
 * Derives display data for route details from the core route model: whether a route uses only
 * walking and transit, a transit segment's platform name, and what to show after a
 * personal-vehicle segment. It also builds the schedule and track pairs of a transit segment and
 * its alternatives, badge view models for providers and schedules, and a sharing-station vehicle
 * group. All functions are static and keep no state between calls. Every public entry point except
 * getDepartsEveryText and scheduleBadge delegates to a private builder of the same purpose.
 */
package com.vallato.routesearch.details;

import android.content.Context;

import com.vallato.core.model.Location;
import com.vallato.core.model.LocationKt;
import com.vallato.core.model.Provider;
import com.vallato.core.model.Route;
import com.vallato.core.model.RouteIntervalDeparture;
import com.vallato.core.model.RouteSegment;
import com.vallato.core.model.RouteSegmentMode;
import com.vallato.core.model.RouteSegmentPersonalVehicle;
import com.vallato.core.model.RouteSegmentSharing;
import com.vallato.core.model.RouteSegmentSharingStation;
import com.vallato.core.model.RouteSegmentStop;
import com.vallato.core.model.RouteSegmentTransit;
import com.vallato.core.model.Schedule;
import com.vallato.core.model.ScheduleTrackDirectionItem;
import com.vallato.core.model.Stop;
import com.vallato.core.model.Track;
import com.vallato.core.model.TransitAlternative;
import com.vallato.core.model.VehicleGroup;
import com.vallato.routesearch.R;
import com.vallato.ui.atom.BadgeViewModel;

import de.rendavia.mticket.response.ColorUtils;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.IconSizeUtil;
import de.rendavia.mticket.response.TimeConverter;
import kotlin.Pair;
import de.rendavia.mticket.response.ImageNameFactory;
import de.rendavia.mticket.response.StringCapitalizeKt;
import de.rendavia.mticket.response.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RouteDetailsKt {
    public static final boolean isWalkingOrTransit(Route route) {
        return allSegmentsWalkingOrTransit(route);
    }

    public static final String getPlatformName(RouteSegmentTransit transit) {
        return firstStopPlatformName(transit);
    }

    public static final SegmentDetails segmentActionAt(int i, List<RouteSegment> routeSegments) {
        return buildSegmentAction(i, routeSegments);
    }

    public static final List<ScheduleTrackDirectionItem> getScheduleTrackItems(RouteSegmentTransit transit) {
        return scheduleTrackDirectionItems(transit);
    }

    public static final BadgeViewModel providerBadge(Provider provider) {
        return buildProviderBadge(provider);
    }

    public static final VehicleGroup vehicleGroup(RouteSegmentSharingStation station, RouteSegmentSharing sharing) {
        return buildVehicleGroup(station, sharing);
    }

    /**
     * Returns false at the first segment whose mode is neither WALKING nor TRANSIT, and true
     * otherwise. A route with no segments therefore counts as walking-or-transit.
     */
    private static final boolean allSegmentsWalkingOrTransit(Route route) {
        List<RouteSegment> segments = route.getSegments();
        if (!(segments instanceof Collection) || !segments.isEmpty()) {
            Iterator<RouteSegment> iterator = segments.iterator();
            while (iterator.hasNext()) {
                RouteSegmentMode mode = iterator.next().getMode();
                if (!(mode == RouteSegmentMode.WALKING || mode == RouteSegmentMode.TRANSIT)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Converts frequencySeconds to minutes through TimeConverter and passes that number as text
     * into the TRIP_PUBLIC_TRANSPORT_DEPARTS_EVERY string resource.
     */
    public static final String getDepartsEveryText(RouteIntervalDeparture departure, Context context) {
        Intrinsics.f(departure, "<this>");
        Intrinsics.f(context, "context");
        String string = context.getString(R.string.TRIP_PUBLIC_TRANSPORT_DEPARTS_EVERY, String.valueOf(TimeConverter.toMinutes$default(TimeConverter.instance, departure.getFrequencySeconds(), null, 2, null)));
        Intrinsics.e(string, "context.getString(\n    R\u2026encySeconds).toString()\n)");
        return string;
    }

    /**
     * Reads the platform name from the stop of the first stop entry, or keeps null when there is
     * no first entry or that entry has no stop. The result then passes through nullIfBlank before
     * being returned.
     */
    private static final String firstStopPlatformName(RouteSegmentTransit routeSegmentTransit) {
        String str = null;
        RouteSegmentStop firstStop = CollectionsKt.j0(routeSegmentTransit.getStops());
        if (firstStop != null) {
            Stop stop = firstStop.getStop();
            if (stop != null) {
                str = stop.getPlatformName();
            }
        }
        return StringCapitalizeKt.nullIfBlank(str);
    }

    /**
     * Decides what follows segment i, and only does so when this segment carries a personal
     * vehicle, no segment in remainingSegments carries one, and i differs from
     * CollectionsKt.k(list). The result is VehicleDetails when the next segment is a walk, or
     * StartLocationDetails with the next segment's start name otherwise. When any of the three
     * conditions fails, the shared NoSegmentDetails instance is returned.
     */
    private static final SegmentDetails buildSegmentAction(int i, List<RouteSegment> list) {
        boolean noLaterVehicle;
        RouteSegment routeSegment = list.get(i);
        RouteSegmentPersonalVehicle personalVehicle = routeSegment.getPersonalVehicle();
        List remainingSegments = CollectionsKt.a0(list, i + 1);
        // noLaterVehicle becomes false as soon as any element of remainingSegments has a personal
        // vehicle. It is true when none has one or the list is empty.
        if (!(remainingSegments instanceof Collection) || !remainingSegments.isEmpty()) {
            Iterator iterator = remainingSegments.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    noLaterVehicle = true;
                    break;
                } else if (((RouteSegment) iterator.next()).getPersonalVehicle() != null) {
                    noLaterVehicle = false;
                    break;
                }
            }
        } else {
            noLaterVehicle = true;
        }
        RouteSegment nextSegment = CollectionsKt.k0(list, i + 1);
        if (CollectionsKt.k(list) == i || !noLaterVehicle || personalVehicle == null) {
            return SegmentDetails.NoSegmentDetails.instance;
        }
        // When the next segment walks, the destination is this segment's end name, falling back to
        // the walking segment's end name. For example, if the current segment's end has no display
        // name, the walk's end name is shown instead.
        if ((nextSegment == null ? null : nextSegment.getWalking()) != null) {
            String displayName = LocationKt.getDisplayName(routeSegment.getEnd());
            if (displayName == null) {
                displayName = LocationKt.getDisplayName(nextSegment.getEnd());
            }
            return new SegmentDetails.VehicleDetails(personalVehicle, displayName);
        }
        // startName stays null when there is no next segment or it has no start location.
        String startName = null;
        if (nextSegment != null) {
            Location start = nextSegment.getStart();
            if (start != null) {
                startName = LocationKt.getDisplayName(start);
            }
        }
        return new SegmentDetails.StartLocationDetails(startName);
    }

    /**
     * Collects a schedule and track pair for the segment itself and one for each alternative that
     * has a track. Alternatives whose track is null are dropped. Each pair is then mapped to a
     * ScheduleTrackDirectionItem of schedule id, track id and track direction.
     */
    private static final List<ScheduleTrackDirectionItem> scheduleTrackDirectionItems(RouteSegmentTransit routeSegmentTransit) {
        Pair pairOf = new Pair(routeSegmentTransit.getSchedule(), routeSegmentTransit.getTrack());
        Iterable alternatives = routeSegmentTransit.getAlternatives();
        ArrayList arrayList = new ArrayList();
        Iterator iterator = alternatives.iterator();
        while (true) {
            Pair pair = null;
            if (!iterator.hasNext()) {
                break;
            }
            TransitAlternative transitAlternative = (TransitAlternative) iterator.next();
            Track track = transitAlternative.getTrack();
            if (track != null) {
                pair = new Pair(transitAlternative.getSchedule(), track);
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        // The segment's own pair, wrapped by CollectionsKt.d, is placed together with the
        // alternatives' pairs before mapping.
        Iterable allPairs = CollectionsKt.H0(CollectionsKt.d(pairOf), arrayList);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.t(allPairs, 10));
        Iterator pairIterator = allPairs.iterator();
        while (pairIterator.hasNext()) {
            Pair pair2 = (Pair) pairIterator.next();
            Schedule schedule = (Schedule) pair2.getFirst();
            Track track2 = (Track) pair2.getSecond();
            arrayList2.add(new ScheduleTrackDirectionItem(schedule.getId(), track2.getId(), track2.getDirection()));
        }
        return arrayList2;
    }

    /**
     * The provider colour is always parsed. The accent colour is parsed only when present and
     * stays null otherwise, so the badge gets no accent. The badge text is empty and its image is
     * the provider icon at the XS size.
     */
    private static final BadgeViewModel buildProviderBadge(Provider provider) {
        Integer num;
        int n = ColorUtils.parseColor(provider.getColor(), 0, 1, null);
        String accentColor = provider.getAccentColor();
        if (accentColor != null) {
            num = Integer.valueOf(ColorUtils.parseColor(accentColor, 0, 1, null));
        } else {
            num = null;
        }
        return new BadgeViewModel(n, "", null, ImageNameFactory.companion.providersImageName(provider.getIcon(), ImageNameFactory.ImageSize.XS), null, null, null, null, false, 0, false, num, false, 0, 14324, null);
    }

    /**
     * Same colour pattern as the provider badge, with the text colour optional. Here the badge
     * shows the schedule name as text and the transport icon for the schedule's transport.
     */
    public static final BadgeViewModel scheduleBadge(Schedule schedule) {
        Integer num;
        Intrinsics.f(schedule, "<this>");
        int n = ColorUtils.parseColor(schedule.getColor(), 0, 1, null);
        String textColor = schedule.getTextColor();
        if (textColor != null) {
            num = Integer.valueOf(ColorUtils.parseColor(textColor, 0, 1, null));
        } else {
            num = null;
        }
        return new BadgeViewModel(n, schedule.getName(), null, IconSizeUtil.getTransportIcon(schedule.getTransport()), null, null, null, null, false, 0, true, num, false, 0, 13300, null);
    }

    /**
     * Copies id, vehicle type, name, location, vehicle count, free spots and address from the
     * station and takes the provider id from the sharing segment. The last two arguments are null.
     */
    private static final VehicleGroup buildVehicleGroup(RouteSegmentSharingStation routeSegmentSharingStation, RouteSegmentSharing routeSegmentSharing) {
        return new VehicleGroup(routeSegmentSharingStation.getId(), routeSegmentSharing.getProvider().getId(), routeSegmentSharingStation.getVehicleType(), routeSegmentSharingStation.getName(), routeSegmentSharingStation.getLocation(), routeSegmentSharingStation.getVehicleCount(), routeSegmentSharingStation.getFreeSpots(), routeSegmentSharingStation.getAddress(), null, null);
    }
}
