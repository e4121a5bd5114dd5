/*
 * Feeds a DelegatingAdapter the rows of a track screen: a shared header row, a label with the
 * all-stops text, and one TrackStopItem per stop of a TrackWithStops. Each stop row carries its
 * own click action, which reports the track and that stop to the callback given at construction.
 * getPositionOffset adds the two leading rows to a position, and submitEmpty replaces the rows
 * through submitItems.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.Stop;
import com.vallato.core.model.Track;
import com.vallato.core.model.TrackWithStops;
import com.vallato.pt.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TrackStopsAdapter extends DelegatingAdapter {
    /**
     * Used only to read the all-stops label string.
     */
    private final Context context;
    private final Function2<Track, Stop, Unit> onTrackStopClick;

    public TrackStopsAdapter(Context context, Function2<? super Track, ? super Stop, Unit> onTrackStopClick) {
        // The delegates for stop rows, labels and spacers reach the superclass before any argument
        // check runs, because the super call must come first.
        super(new TrackStopDelegate(), new LabelDelegate(), new SpacerAdapterDelegate());
        Intrinsics.f(context, "context");
        Intrinsics.f(onTrackStopClick, "onTrackStopClick");
        this.context = context;
        this.onTrackStopClick = (Function2<Track, Stop, Unit>) onTrackStopClick;
    }

    /**
     * position does not decide where the rows go; it is copied into every TrackStopItem. Each call
     * rebuilds and submits the whole list.
     */
    public final void bindTrackWithStops(final int position, final TrackWithStops trackWithStops) {
        Intrinsics.f(trackWithStops, "trackWithStops");


        // Captures one stop, so each row's click reports its own stop, and reads onTrackStopClick
        // from the adapter when invoked.
        class SecondTrackItem extends Lambda<Unit> implements Function0<Unit> {
            final Stop stop;
            final TrackWithStops trackWithStops;

            SecondTrackItem(TrackWithStops trackWithStops, Stop stop) {
                super(0);
                this.trackWithStops = trackWithStops;
                this.stop = stop;
            }

            @Override
            public Unit invoke() {
                click();
                return Unit.INSTANCE;
            }

            public final void click() {
                onTrackStopClick.invoke(trackWithStops.getTrack(), stop);
            }
        }
        List header = CollectionsKt.d(SharedHolder.INSTANCE);
        String allStopsLabel = this.context.getString(R.string.TRACK_SCREEN_ALL_STOPS_LABEL);
        Intrinsics.e(allStopsLabel, "context.getString(R.stri…K_SCREEN_ALL_STOPS_LABEL)");
        // The trailing mask and marker arguments select the default values of the omitted parameters.
        List headerWithLabel = CollectionsKt.H0(header, CollectionsKt.d(new LabelItem(allStopsLabel, null, false, 0, 0, false, 62, null)));
        Iterable<Stop> stops = trackWithStops.getStops();
        ArrayList stopItems = new ArrayList(CollectionsKt.t(stops, 10));
        int index = 0;
        for (Stop stop : stops) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.s();
            }
            SecondTrackItem secondTrackItem = new SecondTrackItem(trackWithStops, stop);
            Track track = trackWithStops.getTrack();
            // The flag stays true for index 0 and for the index equal to CollectionsKt.k of the
            // stops, and is false in between. The later boolean argument uses the same comparison
            // against CollectionsKt.k.
            boolean isFirstOrLast = true;
            if (index != 0 && index != CollectionsKt.k(trackWithStops.getStops())) {
                isFirstOrLast = false;
            }
            stopItems.add(new TrackStopDelegate.TrackStopItem(track, stop, null, null, null, false, false, isFirstOrLast, secondTrackItem, 0, position, index == CollectionsKt.k(trackWithStops.getStops()), 564, null));
            index = nextIndex;
        }
        // Order matters: header, then label, then stops, which gives the two-row lead that
        // getPositionOffset adds.
        submitItems(CollectionsKt.H0(headerWithLabel, stopItems));
    }

    // Skips the two header rows that precede the stops.
    public final int getPositionOffset(int position) {
        return position + 2;
    }

    public final void submitEmpty() {
        submitItems(CollectionsKt.i());
    }
}
