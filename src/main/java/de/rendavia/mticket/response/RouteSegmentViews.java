/*
 * Turns a route search result into display pieces: badge view models for each segment with
 * optional wait items between them, badge views, spacers between badges in a flexbox, and short
 * "departs in" texts for the next departures. The public static methods only forward to the
 * private implementations. The segment list is built in a single pass in segment order, carrying
 * the end time of the last non-walking segment forward, so each segment's wait item depends on the
 * segments before it. The departure texts depend only on the first two departures and the caller's
 * current time.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.ColorInt;

import com.google.android.flexbox.FlexboxLayout;
import com.vallato.core.model.DisruptionSeverity;
import com.vallato.core.model.Provider;
import com.vallato.core.model.Route;
import com.vallato.core.model.RouteExactDeparture;
import com.vallato.core.model.RouteSegment;
import com.vallato.core.model.RouteSegmentDisruption;
import com.vallato.core.model.RouteSegmentMode;
import com.vallato.core.model.RouteSegmentPersonalVehicle;
import com.vallato.core.model.RouteSegmentRideHailing;
import com.vallato.core.model.RouteSegmentSharing;
import com.vallato.core.model.RouteSegmentTransit;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.TransitAlternative;
import com.vallato.core.model.TransitTimeKt;
import com.vallato.core.model.VehicleType;
import com.vallato.routesearch.R;
import com.vallato.routesearch.model.PersonalVehicleKt;
import com.vallato.routesearch.model.RouteSearchTimeKt;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeSize;
import com.vallato.ui.atom.BadgeViewModel;
import com.vallato.ui.atom.Orientation;
import com.vallato.ui.atom.RealtimeText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.NoWhenBranchMatchedException;

public final class RouteSegmentViews {

    // Public entry points delegating to the private implementations below
    public static final void addBadge(ViewGroup group, BadgeViewModel viewModel, boolean compact, Function3 imageBinder) {
        createBadge(group, viewModel, compact, imageBinder);
    }

    /**
     * The returned list holds, for each segment in order, its wait item followed by its own badge
     * item; the first segment never has a wait item.
     */
    public static final List segmentItems(Route route, Context context, long now, boolean showWalkingWaitTime, NewIntegrationsController imageLoader) {
        return buildSegmentItems(route, context, now, showWalkingWaitTime, imageLoader);
    }

    public static final void addSpacer(FlexboxLayout flexboxLayout, Integer recentNonWalkingColor, BadgeViewModel badge) {
        addSegmentSpacer(flexboxLayout, recentNonWalkingColor, badge);
    }

    public static final List departureViews(List departures, Context context, long now) {
        return buildDepartureViews(departures, context, now);
    }

    /**
     * A compact badge uses BadgeSize.SMALL and a normal one BadgeSize.MEDIUM; the icon size is
     * SMALL and the orientation is vertical either way. The imageBinder is handed to the badge on
     * bind and receives a String, an Integer and the ImageView to fill. The badge is appended at
     * the end of the group.
     */
    private static final void createBadge(ViewGroup group, final BadgeViewModel viewModel, final boolean compact,
            Function3<? super String, ? super Integer, ? super ImageView, Unit> imageBinder) {
        Context context = group.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");

        Badge badge = new Badge(context, null, 0,
                compact ? BadgeSize.SMALL : BadgeSize.MEDIUM, com.vallato.ui.atom.IconSize.SMALL, R.style.Text_Badge,
                compact, Orientation.VERTICAL, viewModel.getReduceMargins());

        badge.bind(viewModel, imageBinder);
        group.addView(badge);
    }

    /**
     * Visits the segments in order. The value carried between iterations is what makes the wait
     * item of one segment depend on the segments before it, so reordering or parallelising this
     * loop would change the result.
     */
    private static final List<RouteSegmentItem> buildSegmentItems(Route route, Context context, long now, boolean showWalkingWaitTime, NewIntegrationsController imageLoader) {
        Iterable segments = route.getSegments();
        // Presizes the outer list to the segment count, or to 10 when the size cannot be read.
        Collection segmentItemLists = new ArrayList(CollectionUtils.collectionSizeOrDefault(segments, 10));

        // End time of the last non-walking segment so far; it stays null until one is seen.
        Long lastNonWalkingEndTime = null;
        int segmentIndex = 0;
        for (Object item : segments) {
            int index = segmentIndex;
            segmentIndex++;

            // The counter only goes negative after an int overflow, so this guards against
            // silently wrapping indices on an extremely long sequence.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
            }

            RouteSegment segment = (RouteSegment) item;

            // Built before lastNonWalkingEndTime is updated, so the wait time is measured from an
            // earlier segment and never from this one.
            RouteSegmentItem transfer = createTransferItem(segment, context, now, showWalkingWaitTime, lastNonWalkingEndTime, index);
            RouteSegmentItem[] elements = {
                    transfer,
                    createSegmentItem(segment, context, imageLoader, index)
            };
            List list = CollectionUtils.listOf(elements);

            // Updated after both items are built, so the transfer item of the next segment
            // measures from the end of the last non-walking segment.
            if (segment.getMode() != RouteSegmentMode.WALKING) {
                lastNonWalkingEndTime = RouteSearchTimeKt.getEndTimeMillis(segment);
            }
            segmentItemLists.add(list);
        }
        // Concatenates the per-segment pairs into one list, keeping segment order and the
        // wait-then-segment order within each pair.
        return CollectionUtils.flatten(segmentItemLists);
    }

    /**
     * Appends an invisible Space of zero height, with its width taken from spacerWidth using 1 or
     * 2 units. With no earlier colour nothing is added. An earlier colour of 0 and a badge colour
     * of 0 add nothing. If exactly one of the two is 0, width 1 is used. If both are non-zero,
     * width 2 is used, giving more room between two coloured badges.
     */
    private static final void addSegmentSpacer(FlexboxLayout flexboxLayout, @ColorInt Integer recentNonWalkingColor, BadgeViewModel badge) {
        if (recentNonWalkingColor == null) return;
        if (recentNonWalkingColor == 0) {
            if (badge.getColor() != 0) {
                flexboxLayout.addView(new Space(flexboxLayout.getContext()), DimensionUtils.spacerWidth(flexboxLayout, 1), 0);
            }
        } else {
            if (badge.getColor() != 0) {
                flexboxLayout.addView(new Space(flexboxLayout.getContext()), DimensionUtils.spacerWidth(flexboxLayout, 2), 0);
            } else {
                flexboxLayout.addView(new Space(flexboxLayout.getContext()), DimensionUtils.spacerWidth(flexboxLayout, 1), 0);
            }
        }
    }

    /**
     * Returns null when a segment gets no badge. This happens for UNKNOWN, for a walk that
     * converts to under 2 minutes, and when the mode's detail object (transit, ride hailing,
     * sharing or personal vehicle) is missing.
     */
    private static final RouteSegmentItem createSegmentItem(RouteSegment segment, Context context, NewIntegrationsController imageLoader, int segmentIndex) {
        RouteSegmentItem segmentItem;
        String it;
        switch (segment.getMode()) {
            case WALKING:
                int minutes = MinuteConverter.toMinutes(MinuteConverter.INSTANCE, RouteSearchTimeKt.getEndTimeMillis(segment) - RouteSearchTimeKt.getStartTimeMillis(segment), null, 2, null);
                // Short walks are dropped. A walk converting to 1 minute yields null, while one
                // converting to 4 minutes yields a badge showing "4".
                if (minutes >= 2) {
                    it = String.valueOf(minutes);
                    String accessibilityLabel = context.getString(R.string.ACCESSIBILITY_ROUTE_SEGMENT_WALK, new Object[]{TimeFormatUtil.formatMinutes(context, minutes)});
                    Intrinsics.checkNotNullExpressionValue(accessibilityLabel, "context.getString(\n     …es)\n                    )");
                    // The final boolean marks the walk as the route's first segment; walking
                    // badges have no colour and use a fixed icon name.
                    segmentItem = new RouteSegmentItem(0, null, it, false, "route_search_walking_s", null, null, null, accessibilityLabel, true, segmentIndex == 0, 226, null);
                } else {
                    segmentItem = null;
                }
                break;
            case TRANSIT:
                RouteSegmentTransit transit = segment.getTransit();
                Integer disruptionColor = null;
                segmentItem = null;
                if (transit != null) {
                    // A missing or unparsable colour falls back to 0, and a colour value of -1 is
                    // then treated the same as 0.
                    int color = ColorUtils.colorOrDefault(transit.getSchedule().getColor(), 0);
                    int c = color == -1 ? 0 : color;
                    String textColorValue = transit.getSchedule().getTextColor();
                    // Stays null when the schedule has no text colour, rather than using a
                    // default.
                    Integer textColor = textColorValue == null ? null : Integer.valueOf(ColorUtils.parseColor(textColorValue, 0, 1, null));
                    it = transit.getSchedule().getName();
                    String transport = IconSizeUtil.getTransportIcon(transit.getSchedule().getTransport());
                    RouteSegmentDisruption disruption = segment.getDisruption();
                    // A disruption colour is set only when there is a disruption and it has a
                    // severity; otherwise it stays null.
                    if (disruption != null) {
                        DisruptionSeverity severity;
                        if ((severity = disruption.getSeverity()) != null) {
                            disruptionColor = DisruptionSeverityColors.getColorRes(severity);
                        } else {
                            disruptionColor = null;
                        }
                    }

                    Iterable alternatives = transit.getAlternatives();
                    Collection alternativeColorList = new ArrayList(CollectionUtils.collectionSizeOrDefault(alternatives, 10));
                    // Produces one parsed colour per alternative, in the alternatives' order, with
                    // 0 as the fallback for each.
                    for (Object alternativeItem : alternatives) {
                        TransitAlternative alternative = (TransitAlternative) alternativeItem;
                        int alternativeColor = ColorUtils.parseColor(alternative.getSchedule().getColor(), 0, 1, null);
                        alternativeColorList.add(alternativeColor);
                    }
                    List alternativesColors = (List) alternativeColorList;

                    // The transport name and line name joined by a space fill the same argument
                    // slot that carries the accessibility label for walks.
                    String label = transit.getSchedule().getTransport().getName() + " " + transit.getSchedule().getName();

                    segmentItem = new RouteSegmentItem(c, textColor, it, true, transport, null, disruptionColor, alternativesColors, label, false, false, 1568, null);
                }
                break;
            case RIDE_HAILING:
                RouteSegmentRideHailing rideHailing = segment.getRideHailing();
                segmentItem = null;
                if (rideHailing != null) {
                    // Unlike transit, ride-hailing uses -1 as the fallback provider colour, and
                    // the accent colour stays null when the provider has none.
                    int c = ColorUtils.colorOrDefault(rideHailing.getProvider().getColor(), -1);
                    String accentColor = rideHailing.getProvider().getAccentColor();
                    Integer action = accentColor == null ? null : Integer.valueOf(ColorUtils.parseColor(accentColor, 0, 1, null));
                    it = "";
                    // The badge shows no text. It shows an XL transport image chosen from the
                    // provider alone, plus an XS image of the provider's own icon.
                    String mainIcon = ImageNameFactory.companion.transportImageName(ProviderExtensionsKt.getTransportIcon(rideHailing.getProvider(), null, null), ImageNameFactory.ImageSize.XL);
                    String algorithm = ImageNameFactory.companion.providersImageName(rideHailing.getProvider().getIcon(), ImageNameFactory.ImageSize.XS);
                    String name = rideHailing.getProvider().getName();

                    segmentItem = new RouteSegmentItem(c, action, it, false, mainIcon, algorithm, null, null, name, false, false, 1728, null);
                }
                break;
            case SHARING:
                RouteSegmentSharing sharing = segment.getSharing();
                segmentItem = null;
                if (sharing != null) {
                    int c = ColorUtils.colorOrDefault(sharing.getProvider().getColor(), -1);
                    String accentColor = sharing.getProvider().getAccentColor();
                    Integer action = accentColor == null ? null : Integer.valueOf(ColorUtils.parseColor(accentColor, 0, 1, null));
                    it = sharing.getSegmentName();
                    Provider provider = sharing.getProvider();
                    SharedVehicle sharedVehicle = sharing.getVehicle();
                    VehicleType type = sharedVehicle == null ? null : sharedVehicle.getType();
                    SharedVehicle subtypeVehicle = sharing.getVehicle();
                    // The transport icon is chosen from the provider together with the shared
                    // vehicle's type and subtype; both are null when no vehicle is attached.
                    String mainIcon = ImageNameFactory.companion.transportImageName(ProviderExtensionsKt.getTransportIcon(provider, type, subtypeVehicle == null ? null : subtypeVehicle.getSubtype()), ImageNameFactory.ImageSize.XL);
                    String algorithm = ImageNameFactory.companion.providersImageName(sharing.getProvider().getIcon(), ImageNameFactory.ImageSize.XS);
                    String name = sharing.getProvider().getName();
                    SharedVehicle newVehicle = sharing.getVehicle();
                    // The "new" drawable is attached only when there is a vehicle and imageLoader
                    // reports it as unseen; otherwise the slot is null.
                    Integer newBadge = newVehicle != null && imageLoader.isUnseenSharedVehicle(newVehicle) ? Integer.valueOf(R.drawable.route_search_ic_new) : null;

                    segmentItem = new RouteSegmentItem(c, action, it, false, mainIcon, algorithm, newBadge, null, name, false, false, 1664, null);
                }
                break;
            case PERSONAL_VEHICLE:
                RouteSegmentPersonalVehicle vehicle = segment.getPersonalVehicle();
                segmentItem = null;
                if (vehicle != null) {
                    Double seconds = vehicle.getDrivingInfo().getSeconds();
                    // Missing driving seconds count as 0, and the integer cast drops any
                    // fractional seconds before conversion.
                    int minutesFromSeconds = TimeConverter.toMinutes$default(TimeConverter.instance, seconds == null ? 0 : (int) seconds.doubleValue(), null, 2, null);
                    // Clamped to at least 1, so a zero or missing driving time still shows "1" and
                    // never an empty or zero badge.
                    int minutes2 = minutesFromSeconds <= 0 ? 1 : minutesFromSeconds;
                    it = String.valueOf(minutes2);
                    String mainIcon = PersonalVehicleKt.getIconName(vehicle);
                    String algorithm = PersonalVehicleKt.accessibilityLabel(vehicle, context, TimeFormatUtil.formatMinutes(context, minutes2));
                    segmentItem = new RouteSegmentItem(0, null, it, false, mainIcon, null, null, null, algorithm, true, segmentIndex == 0, 226, null);
                }
                break;
            case UNKNOWN:
                segmentItem = null;
                break;
            default:
                // Reached only by a mode constant that none of the cases above lists.
                throw new NoWhenBranchMatchedException();
        }
        return segmentItem;
    }

    /**
     * Returns zero, one or two views built only from the first two departures; later entries are
     * ignored.
     */
    private static final List<View> buildDepartureViews(List<RouteExactDeparture> departures, Context context, long now) {
        LinearLayout.LayoutParams departurePadding = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 2 dp right margin separates this view from whatever follows it in the row.
        departurePadding.setMargins(0, 0, DimensionUtils.dpToPx(context, 2), 0);

        String string = context.getString(R.string.ROUTE_SEARCH_RESULT_TIME_IN);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…TE_SEARCH_RESULT_TIME_IN)");
        String singleDepartureText = string;

        String string2 = context.getString(R.string.ROUTE_SEARCH_RESULT_TIME_MIN);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…E_SEARCH_RESULT_TIME_MIN)");
        String singleDepartureMinuteText = string2;

        Collection destination = new ArrayList();
        RouteExactDeparture firstDeparture = CollectionUtils.firstOrNull(departures);
        RouteExactDeparture nextParture = CollectionUtils.firstOrNull(CollectionUtils.drop(departures, 1));

        // A missing departure is given -1 minutes, so it can never pass the 0–60 "coming soon"
        // checks below.
        int minutesUntilDeparture = firstDeparture == null ? -1 : MinuteConverter.toMinutes(MinuteConverter.INSTANCE, TransitTimeKt.getTimeMillis(firstDeparture) - now, null, 2, null);
        int nextMinutesUntilDeparture = nextParture != null ?
                MinuteConverter.toMinutes(MinuteConverter.INSTANCE, TransitTimeKt.getTimeMillis(nextParture) - now, null, 2, null) : -1;

        // Both limits are inclusive. For example, 0 and 60 minutes count as soon, while 61 minutes
        // or a negative value do not.
        boolean isNextScheduledDepartureComingSoon = nextMinutesUntilDeparture >= 0 && nextMinutesUntilDeparture <= 60;
        boolean isDepartureComingSoon = minutesUntilDeparture >= 0 && minutesUntilDeparture <= 60;
        // Both departures soon, for example 3 and 12 minutes, gives two views: a bold "in 3, " and
        // the MINUTES_FORMAT text for 12, each keeping its own real-time flag.
        if (isDepartureComingSoon && isNextScheduledDepartureComingSoon) {
            if (firstDeparture != null) {
                RealtimeText text = new RealtimeText(context);
                text.setRealtime(firstDeparture.isRealtime());
                text.setText(SpannableTextFactory.boldWithDefaults(CharSequenceJoinKt.joinNonBlank(new CharSequence[]{Intrinsics.stringPlus(singleDepartureText, " "), String.valueOf(minutesUntilDeparture), ", "}, ""), null, 1, null));
                // Inside this branch isNextScheduledDepartureComingSoon is already true, so the
                // margin is applied only when the first departure is real-time.
                if (firstDeparture.isRealtime() || !isNextScheduledDepartureComingSoon) {
                    text.setLayoutParams(departurePadding);
                }
                destination.add(text);
            }
            if (nextParture != null) {
                String it = context.getString(R.string.MINUTES_FORMAT, new Object[]{String.valueOf(nextMinutesUntilDeparture)});
                Intrinsics.checkNotNullExpressionValue(it, "context.getString(R.stri…itTimeMinutes.toString())");
                SpannableString spannableString = SpannableTextFactory.boldWithDefaults(it, null, 1, null);

                RealtimeText text = new RealtimeText(context);
                text.setRealtime(nextParture.isRealtime());
                text.setText(spannableString);
                text.setLayoutParams(departurePadding);
                destination.add(text);
            }
        } else if (isDepartureComingSoon) {
            if (firstDeparture != null) {
                RealtimeText text = new RealtimeText(context);

                text.setRealtime(false);
                String label = singleDepartureText + ' ' + minutesUntilDeparture + ' ' + singleDepartureMinuteText + ' ';
                text.setText(SpannableTextFactory.boldWithDefaults(label, null, 1, null));
                destination.add(text);
            }
        } else if (isNextScheduledDepartureComingSoon && nextParture != null) {
            RealtimeText text = new RealtimeText(context);

            text.setRealtime(false);
            String label = singleDepartureText + ' ' + nextMinutesUntilDeparture + ' ' + singleDepartureMinuteText + ' ';
            text.setText(SpannableTextFactory.boldWithDefaults(label, null, 1, null));
            destination.add(text);
        }

        return (List<View>) destination;
    }

    /**
     * Returns null at index 0 and when no branch applies. Once any earlier segment was
     * non-walking, only the first branch can run. Before that, a walk measures from now only when
     * showWalkingWaitTime is set, and a ride-hailing segment uses the provider's wait time.
     */
    private static final RouteSegmentItem createTransferItem(RouteSegment segment, Context context, long now, boolean showWalkingWaitTime, Long lastNonWalkingEndTime, int segmentIndex) {
        RouteSegmentItem transfer = null;
        if (segmentIndex <= 0) return null;

        // After a previous non-walking segment, only gaps of 5 minutes or more become wait items; the walking
        // and ride-hailing branches below then never run.
        if (lastNonWalkingEndTime != null) {
            // Example: the last non-walking segment ends at minute 0 and this segment starts at
            // minute 7, giving 7 minutes, which meets the threshold of 5 and produces a wait item
            // showing "7".
            int minutesBetween = MinuteConverter.toMinutes(MinuteConverter.INSTANCE, RouteSearchTimeKt.getStartTimeMillis(segment) - lastNonWalkingEndTime, null, 2, null);
            transfer = minutesBetween >= 5 ? createWaitItem(context, minutesBetween) : null;
        } else if (segment.getMode() == RouteSegmentMode.WALKING && showWalkingWaitTime) {
            // Measures the time between now and the walk's start, so a walk starting 3 minutes
            // from now gets a wait item and one starting within a minute gets none.
            int minutesBetween = MinuteConverter.toMinutes(MinuteConverter.INSTANCE, RouteSearchTimeKt.getStartTimeMillis(segment) - now, null, 2, null);
            transfer = minutesBetween >= 2 ? createWaitItem(context, minutesBetween) : null;
        } else if (segment.getMode() == RouteSegmentMode.RIDE_HAILING) {

            int minutesWait = 0;
            RouteSegmentRideHailing rideHailing = segment.getRideHailing();
            if (rideHailing != null) {
                Number waitTime = rideHailing.getWaitTime();
                if (waitTime != null) {
                    // The wait time is passed to the same converter as the other millisecond
                    // differences. A missing ride or wait time leaves 0 minutes and therefore
                    // gives no item.
                    long millis = waitTime.longValue();
                    minutesWait = MinuteConverter.toMinutes(MinuteConverter.INSTANCE, millis, null, 2, null);
                }
            }

            transfer = minutesWait >= 2 ? createWaitItem(context, minutesWait) : null;
        }

        return transfer;
    }

    /**
     * Builds a badge with no colour that shows the number of minutes next to a fixed clock icon
     * name, with a spoken label from ACCESSIBILITY_ROUTE_SEGMENT_WAIT.
     */
    private static final RouteSegmentItem createWaitItem(Context context, int minutesWait) {
        String valueOf = String.valueOf(minutesWait);
        String algorithm = context.getString(R.string.ACCESSIBILITY_ROUTE_SEGMENT_WAIT, new Object[]{TimeFormatUtil.formatMinutes(context, minutesWait)});
        Intrinsics.checkNotNullExpressionValue(algorithm, "getString(\n            R…inutes(minutes)\n        )");
        return new RouteSegmentItem(0, null, valueOf, false, "route_search_trip_time_s", null, null, null, algorithm, true, false, 1250, null);
    }
}
