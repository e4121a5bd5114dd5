/*
 * Holds the state of a departures screen for one schedule, track and stop, and advances it with
 * reduce: each Event yields a new immutable TimesState built through copy$default. Load and Reload
 * create fresh load triggers and mark the today tab as fetching. The two result events store a
 * response or the today error, while tap events set an Effect for the caller to act on and
 * Dismissed clears it. toViewState turns the stored responses and error into Idle, Error or
 * Content. Factory.create builds the starting state with no triggers, responses, error or effect.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Schedule;
import com.vallato.core.model.ScheduleStopDeparturesResponse;
import com.vallato.core.model.ScheduleWithStopWithDepartures;
import com.vallato.core.model.ScheduleWithStopWithTimes;
import com.vallato.core.model.Stop;
import com.vallato.core.model.StopWithSchedules;
import com.vallato.core.model.Track;
import com.vallato.networking.Status;
import com.vallato.pt.times.TimesContext;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimesState implements Reducer<TimesState, TimesState.Event> {
    /**
     * Shared factory for initial states, built through the marker constructor.
     */
    public static final Factory FACTORY = new Factory(null);
    private final Schedule schedule;
    private final Track track;
    private final Stop stop;
    private final TimesContext timesContext;
    private final LoadTimesDataTrigger loadTimesDataTrigger;
    private final DepartureLoadKey loadTodayDataTrigger;
    /**
     * Set to true by Load and Reload, and back to false by any today result, success or failure.
     * Other-tab results and tap events leave it as it is.
     */
    private final boolean isFetchingTodayTab;
    private final ScheduleWithStopWithDepartures todayResponse;
    private final ScheduleWithStopWithTimes tabsResponse;
    /**
     * Set only by a failed today result; cleared by a successful one and by each reload. A failed
     * other-tabs result is never stored here.
     */
    private final Status todayTabError;
    /**
     * One-shot request for the screen's owner. It is null at start and after Dismissed, NoEffect
     * after TabsSelected, and otherwise one of the Open variants.
     */
    private final TimesState.Effect effect;
    /**
     * This field and timesDataTrigger are set from the same constructor arguments as
     * loadTodayDataTrigger and loadTimesDataTrigger. Only the load-prefixed fields take part in
     * equals, hashCode, toString and copy.
     */
    private final DepartureLoadKey todayDataTrigger;
    private final LoadTimesDataTrigger timesDataTrigger;

    /**
     * The first four arguments must be non-null; the triggers, the two responses, the error and
     * the effect may be null.
     */
    public TimesState(
            Schedule schedule,
            Track track,
            Stop stop,
            TimesContext timesContext,
            LoadTimesDataTrigger loadTimesDataTrigger,
            DepartureLoadKey loadTodayDataTrigger,
            boolean isFetchingTodayTab,
            ScheduleWithStopWithDepartures todayResponse,
            ScheduleWithStopWithTimes tabsResponse,
            Status todayTabError,
            TimesState.Effect effect) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(track, "track");
        Intrinsics.checkNotNullParameter(stop, "stop");
        Intrinsics.checkNotNullParameter(timesContext, "timesContext");
        this.schedule = schedule;
        this.track = track;
        this.stop = stop;
        this.timesContext = timesContext;
        this.loadTimesDataTrigger = loadTimesDataTrigger;
        this.loadTodayDataTrigger = loadTodayDataTrigger;
        this.isFetchingTodayTab = isFetchingTodayTab;
        this.todayResponse = todayResponse;
        this.tabsResponse = tabsResponse;
        this.todayTabError = todayTabError;
        this.effect = effect;
        this.todayDataTrigger = loadTodayDataTrigger;
        this.timesDataTrigger = loadTimesDataTrigger;
    }

    /**
     * Each set bit from 16 to 1024 replaces the matching argument with null, or false for
     * isFetchingTodayTab; bits 1 to 8 change nothing here. For example, mask 2032
     * (16+32+64+128+256+512+1024), as used by Factory.create, blanks every optional field.
     */
    public TimesState(
            Schedule schedule,
            Track track,
            Stop stop,
            TimesContext timesContext,
            LoadTimesDataTrigger loadTimesDataTrigger,
            DepartureLoadKey loadTodayDataTrigger,
            boolean isFetchingTodayTab,
            ScheduleWithStopWithDepartures todayResponse,
            ScheduleWithStopWithTimes tabsResponse,
            Status todayTabError,
            Effect effect,
            int mask,
            DefaultConstructorMarker marker) {
        this(schedule, track, stop, timesContext, (mask & 16) != 0 ? null : loadTimesDataTrigger, (mask & 32) != 0 ? null : loadTodayDataTrigger, (mask & 64) != 0 ? false : isFetchingTodayTab, (mask & 128) != 0 ? null : todayResponse, (mask & 256) != 0 ? null : tabsResponse, (mask & 512) != 0 ? null : todayTabError, (mask & 1024) != 0 ? null : effect);
    }

    public final Effect getEffect() {
        return this.effect;
    }

    /**
     * reloadToday replaces this trigger only while tabsResponse is null. After that, every reload
     * carries over the same object.
     */
    public final LoadTimesDataTrigger getTimesDataTrigger() {
        return this.timesDataTrigger;
    }

    public final DepartureLoadKey getTodayDataTrigger() {
        return this.todayDataTrigger;
    }

    public final ScheduleWithStopWithTimes getTabsResponse() {
        return this.tabsResponse;
    }

    public final ScheduleWithStopWithDepartures getTodayResponse() {
        return this.todayResponse;
    }

    /**
     * Chooses what the screen shows from the responses and the today error; the effect plays no
     * part. Both responses null with no error gives Idle, both null with an error gives Error, and
     * any response present gives Content.
     */
    public final TimesState.ViewState toViewState() {
        TimesState.ViewState viewState;
        Status error;
        // While nothing has loaded, isFetchingTodayTab is not consulted. A first Load, which sets
        // fetching to true and clears the error, therefore still maps to Idle.
        if (this.tabsResponse == null && this.todayResponse == null) {
            if (this.todayTabError == null) {
                return ViewState.Idle.INSTANCE;
            }

            // Error carries only whether the status is Status.NoInternet; any other failure
            // becomes Error(false).
            viewState = new ViewState.Error(this.todayTabError instanceof Status.NoInternet);
        } else {
            error = this.todayTabError;
            // Once either response exists, an error no longer replaces the content. A non-canceled
            // today error instead sets shouldClearTodayTab. For example, a stored tabsResponse
            // with a NoInternet today error gives Content(timesContext, true, isFetchingTodayTab),
            // while a canceled status gives false.
            viewState = new ViewState.Content(this.timesContext, error != null && !StatusExtensionsKt.isCanceled(error), this.isFetchingTodayTab);
        }

        return viewState;
    }

    /**
     * Returns a new state for every event except a failed other-tabs result, which returns this
     * same instance. Any Result that is neither Success nor Failure throws
     * NoWhenBranchMatchedException.
     */
    @Override
    public TimesState reduce(TimesState.Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        TimesState state;
        // Load and Reload are handled identically; both go through reloadToday.
        if (event instanceof Event.Load || event instanceof Event.Reload) {
            state = this.reloadToday();
        } else if (event instanceof Event.TabsSelected) {
            // Mask 1023 sets bits 1 through 512, so every field except effect is taken from this
            // state. The false and null arguments are ignored, and only effect changes.
            // TabsSelected uses NoEffect rather than null.
            state = copy$default(this, null, null, null, null, null, null, false, null, null, null, Effect.NoEffect.INSTANCE, 1023, null);
        } else if (event instanceof Event.TrackTapped) {
            // The screen to open is built from the state's own schedule and track, not from the
            // event.
            state = copy$default(this, null, null, null, null, null, null, false, null, null, null, new Effect.OpenTrackScreen(this.schedule, this.track), 1023, null);
        } else if (event instanceof Event.StopTapped) {
            // The stop is wrapped with a one-element list holding only this state's schedule.
            state = copy$default(this, null, null, null, null, null, null, false, null, null, null,
                    new Effect.OpenStopScreen(new StopWithSchedules(this.stop, CollectionUtils.singletonList(this.schedule))), 1023, null);
        } else if (event instanceof Event.TimeTapped) {
            // The trip id is the only value taken from the event; schedule, track and stop come
            // from the state.
            state = copy$default(this, null, null, null, null, null, null, false, null, null, null,
                    new Effect.OpenTripScreen(this.schedule, this.track, this.stop, ((Event.TimeTapped) event).getTripId()), 1023, null);
        } else if (event instanceof Event.Dismissed) {
            // Same mask as the tap branches, but with a null effect, so the pending effect is
            // dropped.
            state = copy$default(this, null, null, null, null, null, null, false, null, null, null, null, 1023, null);
        } else if (event instanceof Event.TodayTabResultReturned) {
            Event.TodayTabResultReturned returned = (Event.TodayTabResultReturned) event;
            Result<ScheduleStopDeparturesResponse> result = returned.getResult();
            if (result instanceof Result.Success) {
                // Mask 1343 (1+2+4+8+16+32+256+1024) keeps schedule, track, stop, context, both
                // triggers, tabsResponse and effect. It stores the new today departures, sets
                // fetching to false and clears todayTabError to null.
                state = copy$default(this, null, null, null, null, null, null, false,
                        ((ScheduleStopDeparturesResponse) ((Result.Success) returned.getResult()).getValue()).getScheduleDepartures(), null, null,
                        null, 1343, null);
            } else {
                if (!(result instanceof Result.Failure)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Mask 1471 (1343+128) also keeps the earlier todayResponse, so old today data
                // survives a failure. Fetching becomes false and the failure status is stored as
                // the today error.
                state = copy$default(this, null, null, null, null, null, null, false, null, null, ((Result.Failure) returned.getResult()).getStatus(), null, 1471,
                        null);
            }
        } else {
            if (!(event instanceof Event.OtherTabsResultReturned)) {
                throw new NoWhenBranchMatchedException();
            }
            Event.OtherTabsResultReturned returned = (Event.OtherTabsResultReturned) event;
            Result<ScheduleWithStopWithTimes> result = returned.getResult();
            if (result instanceof Result.Success) {
                // Mask 1791 sets every bit except 256, so only tabsResponse changes. Fetching
                // state and today error stay as they were.
                state = copy$default(this, null, null, null, null, null, null, false, null,
                        (ScheduleWithStopWithTimes) ((Result.Success) returned.getResult()).getValue(), null, null, 1791, null);
            } else {
                if (!(result instanceof Result.Failure)) {
                    throw new NoWhenBranchMatchedException();
                }
                // A failed other-tabs load changes nothing, so toViewState cannot show it.
                state = this;
            }
        }
        return state;
    }

    /**
     * Builds the triggers a Load or Reload hands to whoever performs the loads, and marks the
     * today tab as fetching.
     */
    private final TimesState reloadToday() {
        // Stamped with System.currentTimeMillis on every call, so each reload yields a new today
        // trigger object even for the same schedule, direction and stop.
        DepartureLoadKey todayTrigger = new DepartureLoadKey(this.schedule.getId(), this.track.getDirection(), this.stop.getId(), System.currentTimeMillis());
        LoadTimesDataTrigger timesTrigger;
        // Unlike the today trigger, the times trigger is rebuilt only until the other tabs have a
        // response.
        if (this.tabsResponse == null) {
            timesTrigger = new LoadTimesDataTrigger(this.schedule.getId(), this.track.getDirection(), this.stop.getId(), this.track.getId(), System.currentTimeMillis());
        } else {
            timesTrigger = this.loadTimesDataTrigger;
        }

        // Mask 1423 (1+2+4+8+128+256+1024) keeps identity, both responses and the effect. It sets
        // both triggers, sets fetching to true and clears todayTabError to null.
        return copy$default(this, null, null, null, null, timesTrigger, todayTrigger, true, null, null, null, null, 1423, null);
    }

    /**
     * Plain all-arguments copy. The same four non-null checks as the constructor apply, and the
     * result is always a new instance.
     */
    public final TimesState copy(
            Schedule schedule,
            Track track,
            Stop stop,
            TimesContext timesContext,
            LoadTimesDataTrigger loadTimesDataTrigger,
            DepartureLoadKey loadTodayDataTrigger,
            boolean isFetchingTodayTab,
            ScheduleWithStopWithDepartures todayResponse,
            ScheduleWithStopWithTimes tabsResponse,
            Status todayTabError,
            TimesState.Effect effect) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(track, "track");
        Intrinsics.checkNotNullParameter(stop, "stop");
        Intrinsics.checkNotNullParameter(timesContext, "timesContext");
        return new TimesState(schedule, track, stop, timesContext, loadTimesDataTrigger, loadTodayDataTrigger, isFetchingTodayTab, todayResponse, tabsResponse, todayTabError, effect);
    }

    /**
     * Each set bit in mask takes that field from state instead of the argument: 1 schedule, 2
     * track, 4 stop, 8 timesContext, 16 loadTimesDataTrigger, 32 loadTodayDataTrigger, 64
     * isFetchingTodayTab, 128 todayResponse, 256 tabsResponse, 512 todayTabError, 1024 effect. For
     * example, 1023 keeps all fields except effect.
     */
    public static TimesState copy$default(
            TimesState state,
            Schedule schedule,
            Track track,
            Stop stop,
            TimesContext timesContext,
            LoadTimesDataTrigger loadTimesDataTrigger,
            DepartureLoadKey loadTodayDataTrigger,
            boolean isFetchingTodayTab,
            ScheduleWithStopWithDepartures todayResponse,
            ScheduleWithStopWithTimes tabsResponse,
            Status todayTabError,
            TimesState.Effect effect,
            int mask,
            Object marker) {
        if ((mask & 1) != 0) {
            schedule = state.schedule;
        }

        if ((mask & 2) != 0) {
            track = state.track;
        }

        if ((mask & 4) != 0) {
            stop = state.stop;
        }

        if ((mask & 8) != 0) {
            timesContext = state.timesContext;
        }

        if ((mask & 16) != 0) {
            loadTimesDataTrigger = state.loadTimesDataTrigger;
        }

        if ((mask & 32) != 0) {
            loadTodayDataTrigger = state.loadTodayDataTrigger;
        }

        if ((mask & 64) != 0) {
            isFetchingTodayTab = state.isFetchingTodayTab;
        }

        if ((mask & 128) != 0) {
            todayResponse = state.todayResponse;
        }

        if ((mask & 256) != 0) {
            tabsResponse = state.tabsResponse;
        }

        if ((mask & 512) != 0) {
            todayTabError = state.todayTabError;
        }

        if ((mask & 1024) != 0) {
            effect = state.effect;
        }

        return state.copy(schedule, track, stop, timesContext, loadTimesDataTrigger, loadTodayDataTrigger, isFetchingTodayTab, todayResponse, tabsResponse, todayTabError, effect);
    }

    /**
     * Compares the eleven constructor fields in order. timesContext is compared by reference, and
     * the mirrored trigger fields are not compared.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimesState)) {
            return false;
        }
        TimesState that = (TimesState) other;
        if (!Intrinsics.areEqual(this.schedule, that.schedule)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.track, that.track)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stop, that.stop)) {
            return false;
        }
        if (this.timesContext != that.timesContext) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadTimesDataTrigger, that.loadTimesDataTrigger)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadTodayDataTrigger, that.loadTodayDataTrigger)) {
            return false;
        }
        if (this.isFetchingTodayTab != that.isFetchingTodayTab) {
            return false;
        }
        if (!Intrinsics.areEqual(this.todayResponse, that.todayResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabsResponse, that.tabsResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.todayTabError, that.todayTabError)) {
            return false;
        }
        return Intrinsics.areEqual(this.effect, that.effect);
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with multiplier 31, so equal states hash alike. Null
        // optional fields count as 0, and the boolean counts as 1 or 0.
        int result = (((this.schedule.hashCode() * 31 + this.track.hashCode()) * 31 + this.stop.hashCode()) * 31 + this.timesContext.hashCode()) * 31;
        result = (result + (this.loadTimesDataTrigger == null ? 0 : this.loadTimesDataTrigger.hashCode())) * 31;
        result = (result + (this.loadTodayDataTrigger == null ? 0 : this.loadTodayDataTrigger.hashCode())) * 31;
        result = (result + (this.isFetchingTodayTab ? 1 : 0)) * 31;
        result = (result + (this.todayResponse == null ? 0 : this.todayResponse.hashCode())) * 31;
        result = (result + (this.tabsResponse == null ? 0 : this.tabsResponse.hashCode())) * 31;
        result = (result + (this.todayTabError == null ? 0 : this.todayTabError.hashCode())) * 31;
        return result + (this.effect == null ? 0 : this.effect.hashCode());
    }

    @Override
    public String toString() {
        return "TimesState(schedule="
                       + this.schedule
                       + ", track="
                       + this.track
                       + ", stop="
                       + this.stop
                       + ", timesContext="
                       + this.timesContext
                       + ", loadTimesDataTrigger="
                       + this.loadTimesDataTrigger
                       + ", loadTodayDataTrigger="
                       + this.loadTodayDataTrigger
                       + ", isFetchingTodayTab="
                       + this.isFetchingTodayTab
                       + ", todayResponse="
                       + this.todayResponse
                       + ", tabsResponse="
                       + this.tabsResponse
                       + ", todayTabError="
                       + this.todayTabError
                       + ", effect="
                       + this.effect
                       + ")";
    }

    /**
     * Builds initial states; its private constructor is reached only through the marker
     * constructor.
     */
    public static final class Factory {
        private Factory() {}

        public final TimesState create(
                Schedule schedule,
                Track track,
                Stop stop,
                TimesContext timesContext) {
            Intrinsics.checkNotNullParameter(schedule, "schedule");
            Intrinsics.checkNotNullParameter(track, "track");
            Intrinsics.checkNotNullParameter(stop, "stop");
            Intrinsics.checkNotNullParameter(timesContext, "timesContext");
            // Mask 2032 blanks every optional field, so the arguments after timesContext, which
            // are already null or false here, are ignored anyway.
            return new TimesState(schedule, track, stop, timesContext, null, null, false, null, null, null, null, 2032, null);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Requests that reduce places in effect for the screen's owner to carry out.
     */
    public interface Effect {
        /**
         * Asks to open the track screen for the state's schedule and track.
         */
        public static final class OpenTrackScreen implements TimesState.Effect {
            private final Schedule schedule;
            private final Track track;

            public OpenTrackScreen(Schedule schedule, Track track) {
                Intrinsics.checkNotNullParameter(schedule, "schedule");
                Intrinsics.checkNotNullParameter(track, "track");
                this.schedule = schedule;
                this.track = track;
            }

            public final Schedule getSchedule() {
                return this.schedule;
            }

            public final Track getTrack() {
                return this.track;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenTrackScreen)) {
                    return false;
                }
                OpenTrackScreen that = (OpenTrackScreen) other;
                if (!Intrinsics.areEqual(this.schedule, that.schedule)) {
                    return false;
                }
                return Intrinsics.areEqual(this.track, that.track);
            }

            @Override
            public int hashCode() {
                return this.schedule.hashCode() * 31 + this.track.hashCode();
            }

            @Override
            public String toString() {
                return "OpenTrackScreen(schedule=" + this.schedule + ", track=" + this.track + ")";
            }
        }

        /**
         * Asks to open one trip, identified by the tapped trip id, together with the state's
         * schedule, track and stop.
         */
        public static final class OpenTripScreen implements TimesState.Effect {
            private final Schedule schedule;
            private final Track track;
            private final Stop stop;
            private final String tripId;

            public OpenTripScreen(
                    Schedule schedule,
                    Track track,
                    Stop stop,
                    String tripId) {
                Intrinsics.checkNotNullParameter(schedule, "schedule");
                Intrinsics.checkNotNullParameter(track, "track");
                Intrinsics.checkNotNullParameter(stop, "stop");
                Intrinsics.checkNotNullParameter(tripId, "tripId");
                this.schedule = schedule;
                this.track = track;
                this.stop = stop;
                this.tripId = tripId;
            }

            public final Schedule getSchedule() {
                return this.schedule;
            }

            public final Stop getStop() {
                return this.stop;
            }

            public final Track getTrack() {
                return this.track;
            }

            public final String getTripId() {
                return this.tripId;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenTripScreen)) {
                    return false;
                }
                OpenTripScreen that = (OpenTripScreen) other;
                if (!Intrinsics.areEqual(this.schedule, that.schedule)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.track, that.track)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.stop, that.stop)) {
                    return false;
                }
                return Intrinsics.areEqual(this.tripId, that.tripId);
            }

            @Override
            public int hashCode() {
                return ((this.schedule.hashCode() * 31 + this.track.hashCode()) * 31 + this.stop.hashCode()) * 31 + this.tripId.hashCode();
            }

            @Override
            public String toString() {
                return "OpenTripScreen(schedule=" + this.schedule + ", track=" + this.track + ", stop=" + this.stop + ", tripId=" + this.tripId + ")";
            }
        }

        /**
         * Asks to open the stop screen. reduce fills it with the state's stop and a list holding
         * only its schedule.
         */
        public static final class OpenStopScreen implements TimesState.Effect {
            private final StopWithSchedules stopWithSchedules;

            public OpenStopScreen(StopWithSchedules stopWithSchedules) {
                Intrinsics.checkNotNullParameter(stopWithSchedules, "stopWithSchedules");
                this.stopWithSchedules = stopWithSchedules;
            }

            public final StopWithSchedules getStopWithSchedules() {
                return this.stopWithSchedules;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenStopScreen)) {
                    return false;
                }
                OpenStopScreen that = (OpenStopScreen) other;
                return Intrinsics.areEqual(this.stopWithSchedules, that.stopWithSchedules);
            }

            @Override
            public int hashCode() {
                return this.stopWithSchedules.hashCode();
            }

            @Override
            public String toString() {
                return "OpenStopScreen(stopWithSchedules=" + this.stopWithSchedules + ")";
            }
        }

        /**
         * Single instance without its own equals, so it equals only itself and differs from a null
         * effect.
         */
        public static final class NoEffect implements TimesState.Effect {
            public static final TimesState.Effect.NoEffect INSTANCE = new NoEffect();

            private NoEffect() {}
        }
    }

    /**
     * Display state produced by toViewState.
     */
    public interface ViewState {
        /**
         * Shown once any response exists; the today tab's clear and progress flags come from the
         * error and fetching fields.
         */
        public static final class Content implements TimesState.ViewState {
            private final TimesContext timesContext;
            private final boolean shouldClearTodayTab;
            private final boolean todayTabInProgress;

            public Content(TimesContext timesContext, boolean shouldClearTodayTab, boolean todayTabInProgress) {
                Intrinsics.checkNotNullParameter(timesContext, "timesContext");
                this.timesContext = timesContext;
                this.shouldClearTodayTab = shouldClearTodayTab;
                this.todayTabInProgress = todayTabInProgress;
            }

            public final boolean shouldClearTodayTab() {
                return this.shouldClearTodayTab;
            }

            public final TimesContext getTimesContext() {
                return this.timesContext;
            }

            public final boolean isTodayTabInProgress() {
                return this.todayTabInProgress;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Content)) {
                    return false;
                }
                Content that = (Content) other;
                // timesContext is compared by reference, as in TimesState.equals.
                if (this.timesContext != that.timesContext) {
                    return false;
                }
                if (this.shouldClearTodayTab != that.shouldClearTodayTab) {
                    return false;
                }
                return this.todayTabInProgress == that.todayTabInProgress;
            }

            @Override
            public int hashCode() {
                int result = this.timesContext.hashCode() * 31;
                result = (result + (this.shouldClearTodayTab ? 1 : 0)) * 31;
                return result + (this.todayTabInProgress ? 1 : 0);
            }

            @Override
            public String toString() {
                return "Content(timesContext=" + this.timesContext + ", shouldClearTodayTab=" + this.shouldClearTodayTab + ", todayTabInProgress=" + this.todayTabInProgress + ")";
            }
        }

        /**
         * Shown only when no response has arrived and a today error is stored.
         */
        public static final class Error implements TimesState.ViewState {
            private final boolean isNoInternetConnection;

            public Error(boolean isNoInternetConnection) {
                this.isNoInternetConnection = isNoInternetConnection;
            }

            public final boolean isNoInternetConnection() {
                return this.isNoInternetConnection;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Error)) {
                    return false;
                }
                Error that = (Error) other;
                return this.isNoInternetConnection == that.isNoInternetConnection;
            }

            @Override
            public int hashCode() {
                return this.isNoInternetConnection ? 1 : 0;
            }

            @Override
            public String toString() {
                return "Error(isNoInternetConnection=" + this.isNoInternetConnection + ")";
            }
        }

        /**
         * Single instance, shown while nothing has loaded and no error is stored.
         */
        public static final class Idle implements TimesState.ViewState {
            public static final TimesState.ViewState.Idle INSTANCE = new Idle();

            private Idle() {}
        }
    }

    /**
     * Inputs to reduce. Any Event implementation not listed here makes reduce throw
     * NoWhenBranchMatchedException.
     */
    public interface Event {
        public static final class Load implements TimesState.Event {
            public static final TimesState.Event.Load INSTANCE = new Load();

            private Load() {}
        }

        public static final class Reload implements TimesState.Event {
            public static final TimesState.Event.Reload INSTANCE = new Reload();

            private Reload() {}
        }

        public static final class TabsSelected implements TimesState.Event {
            public static final TimesState.Event.TabsSelected INSTANCE = new TabsSelected();

            private TabsSelected() {}
        }

        public static final class TrackTapped implements TimesState.Event {
            public static final TimesState.Event.TrackTapped INSTANCE = new TrackTapped();

            private TrackTapped() {}
        }

        public static final class StopTapped implements TimesState.Event {
            public static final TimesState.Event.StopTapped INSTANCE = new StopTapped();

            private StopTapped() {}
        }

        /**
         * Its trip id is copied into OpenTripScreen by reduce.
         */
        public static final class TimeTapped implements TimesState.Event {
            private final String tripId;

            public TimeTapped(String tripId) {
                Intrinsics.checkNotNullParameter(tripId, "tripId");
                this.tripId = tripId;
            }

            public final String getTripId() {
                return this.tripId;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof TimeTapped)) {
                    return false;
                }
                TimeTapped that = (TimeTapped) other;
                return Intrinsics.areEqual(this.tripId, that.tripId);
            }

            @Override
            public int hashCode() {
                return this.tripId.hashCode();
            }

            @Override
            public String toString() {
                return "TimeTapped(tripId=" + this.tripId + ")";
            }
        }

        public static final class Dismissed implements TimesState.Event {
            public static final TimesState.Event.Dismissed INSTANCE = new Dismissed();

            private Dismissed() {}
        }

        /**
         * reduce accepts only Success or Failure results here; Success must hold a
         * ScheduleStopDeparturesResponse.
         */
        public static final class TodayTabResultReturned implements TimesState.Event {
            private final Result<ScheduleStopDeparturesResponse> result;

            public TodayTabResultReturned(Result<ScheduleStopDeparturesResponse> result) {
                Intrinsics.checkNotNullParameter(result, "result");
                this.result = result;
            }

            public final Result<ScheduleStopDeparturesResponse> getResult() {
                return this.result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof TodayTabResultReturned)) {
                    return false;
                }
                TodayTabResultReturned that = (TodayTabResultReturned) other;
                return Intrinsics.areEqual(this.result, that.result);
            }

            @Override
            public int hashCode() {
                return this.result.hashCode();
            }

            @Override
            public String toString() {
                return "TodayTabResultReturned(result=" + this.result + ")";
            }
        }

        /**
         * reduce stores a Success value as tabsResponse and ignores a Failure.
         */
        public static final class OtherTabsResultReturned implements TimesState.Event {
            private final Result<ScheduleWithStopWithTimes> result;

            public OtherTabsResultReturned(Result<ScheduleWithStopWithTimes> result) {
                Intrinsics.checkNotNullParameter(result, "result");
                this.result = result;
            }

            public final Result<ScheduleWithStopWithTimes> getResult() {
                return this.result;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OtherTabsResultReturned)) {
                    return false;
                }
                OtherTabsResultReturned that = (OtherTabsResultReturned) other;
                return Intrinsics.areEqual(this.result, that.result);
            }

            @Override
            public int hashCode() {
                return this.result.hashCode();
            }

            @Override
            public String toString() {
                return "OtherTabsResultReturned(result=" + this.result + ")";
            }
        }
    }
}
