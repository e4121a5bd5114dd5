/*
 * Defines the events handled by a map view of stops: two data-less lifecycle signals; map setup,
 * camera and location changes; results of track, departure and walking-path fetches; and taps on a
 * filter item, a departure or a track. Data-less events are singletons with private constructors.
 * The rest are immutable value classes whose equals and hashCode cover every field and whose
 * toString prints them. Only MapAdapterReady and LocationChanged leave their fields unchecked for
 * null, and their hashCode counts a null field as 0.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.Schedule;
import com.vallato.core.model.ScheduleWithTracks;
import com.vallato.core.model.Stop;
import com.vallato.core.model.StopDeparturesResponse;
import com.vallato.core.model.Track;
import com.vallato.core.model.WalkPathResponse;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NearbyEvent {

    private NearbyEvent() {
    }

    /**
     * Carries no data, so one shared instance is used; with the constructor private, identity
     * equality from Object is enough to match it.
     */
    public static final class Initialized extends NearbyEvent {
        public static final Initialized INSTANCE = new Initialized();
        private Initialized() {
            super(null);
        }
    }

    /**
     * Same singleton pattern as Initialized.
     */
    public static final class Ready extends NearbyEvent {
        public static final Ready INSTANCE = new Ready();
        private Ready() {
            super(null);
        }
    }

    /**
     * Reports the map's starting state. Any of the three fields may be null, since the constructor
     * does no checks, and equals, hashCode and toString all accept null fields.
     */
    public static final class MapAdapterReady extends NearbyEvent {
        private final LatLng lastLatLng;
        private final LatLng visibleCenter;
        private final Float zoom;

        public MapAdapterReady(LatLng lastLatLng, LatLng visibleCenter, Float zoom) {
            super(null);
            this.lastLatLng = lastLatLng;
            this.visibleCenter = visibleCenter;
            this.zoom = zoom;
        }

        public final LatLng getLastLatLng() {
            return lastLatLng;
        }

        public final LatLng getVisibleCenter() {
            return visibleCenter;
        }

        public final Float getZoom() {
            return zoom;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof MapAdapterReady)) {
                return false;
            } else {
                MapAdapterReady other = (MapAdapterReady)o;
                if (!Intrinsics.areEqual(this.lastLatLng, other.lastLatLng)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.visibleCenter, other.visibleCenter)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.zoom, other.zoom);
                }
            }
        }

        /**
         * Folds the three field hashes with multiplier 31, counting a null field as 0:
         * (h(lastLatLng) * 31 + h(visibleCenter)) * 31 + h(zoom). With hashes 1 and 2 and a null
         * zoom this gives (31 + 2) * 31 + 0 = 1023.
         */
        public int hashCode() {
            Object field = this.lastLatLng;
            // nullHash starts at 0 and stands in for a null visibleCenter. It is later overwritten
            // with zoom's hash when zoom is non-null, so it ends up as the last term.
            int nullHash = 0;
            int hash;
            if (field == null) {
                hash = 0;
            } else {
                hash = field.hashCode();
            }

            int partial = hash * 31;
            field = this.visibleCenter;
            if (field == null) {
                hash = nullHash;
            } else {
                hash = field.hashCode();
            }

            hash = (partial + hash) * 31;
            field = this.zoom;
            if (field != null) {
                nullHash = field.hashCode();
            }

            return hash + nullHash;
        }

        public String toString() {
            return "MapAdapterReady(lastLatLng=" + this.lastLatLng + ", visibleCenter=" + this.visibleCenter + ", zoom=" + this.zoom + ')';
        }
    }

    /**
     * Holds the new visible center and zoom level of the map; zoom is a primitive float, so only
     * visibleCenter goes through the null check in the constructor.
     */
    public static final class VisibleCenterChanged extends NearbyEvent {
        private final LatLng visibleCenter;
        private final float zoom;

        public VisibleCenterChanged(LatLng visibleCenter, float zoom) {
            super(null);
            Intrinsics.checkNotNullParameter(visibleCenter, "visibleCenter");
            this.visibleCenter = visibleCenter;
            this.zoom = zoom;
        }

        public final LatLng getVisibleCenter() {
            return this.visibleCenter;
        }

        public final float getZoom() {
            return this.zoom;
        }

        /**
         * Compares visibleCenter, then zoom, through Intrinsics.areEqual. The fields hashed in
         * hashCode are exactly the ones compared here, so equal events produce equal hashes.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof VisibleCenterChanged)) {
                return false;
            } else {
                VisibleCenterChanged other = (VisibleCenterChanged)o;
                if (!Intrinsics.areEqual(this.visibleCenter, other.visibleCenter)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.zoom, other.zoom);
                }
            }
        }

        /**
         * visibleCenter is dereferenced without a null test, because the constructor already
         * passed it to checkNotNullParameter. The float is hashed by its bit pattern: zoom 1.0f
         * contributes 1065353216 (0x3F800000), and 0f and -0f hash differently.
         */
        public int hashCode() {
            return this.visibleCenter.hashCode() * 31 + Float.floatToIntBits(this.zoom);
        }

        public String toString() {
            return "VisibleCenterChanged(visibleCenter=" + this.visibleCenter + ", zoom=" + this.zoom + ')';
        }
    }

    /**
     * Carries a single LatLng that may be null; equality and hashCode follow that one field, and a
     * null position hashes to 0.
     */
    public static final class LocationChanged extends NearbyEvent {
        private final LatLng lastLatLng;

        public LocationChanged(LatLng lastLatLng) {
            super(null);
            this.lastLatLng = lastLatLng;
        }

        public final LatLng getLastLatLng() {
            return this.lastLatLng;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof LocationChanged)) {
                return false;
            } else {
                LocationChanged other = (LocationChanged)o;
                return Intrinsics.areEqual(this.lastLatLng, other.lastLatLng);
            }
        }

        public int hashCode() {
            LatLng latLng = this.lastLatLng;
            int hash;
            if (latLng == null) {
                hash = 0;
            } else {
                hash = latLng.hashCode();
            }

            return hash;
        }

        public String toString() {
            return "LocationChanged(lastLatLng=" + this.lastLatLng + ')';
        }
    }

    /**
     * Wraps a Result holding a list of ScheduleWithTracks; equality and hashCode delegate to that
     * Result.
     */
    public static final class TracksUpdated extends NearbyEvent {
    	private final Result<List<ScheduleWithTracks>> result;

    	/**
    	 * The wildcard parameter accepts a Result typed with any List subtype. The raw cast stores
    	 * it under the exact type that getResult returns, and that cast is not checked at runtime.
    	 */
    	public TracksUpdated(Result<? extends List<ScheduleWithTracks>> result) {
    		super((DefaultConstructorMarker)null);
    		Intrinsics.checkNotNullParameter(result, "result");
    		this.result = (Result)result;
    	}

    	public final Result<List<ScheduleWithTracks>> getResult() {
    		return this.result;
    	}

    	public boolean equals(Object o) {
    		if (this == o) {
    			return true;
    		} else if (!(o instanceof TracksUpdated)) {
    			return false;
    		} else {
    			o = (TracksUpdated)o;
    			return Intrinsics.areEqual(this.result, ((TracksUpdated)o).result);
    		}
    	}

    	public int hashCode() {
    		return this.result.hashCode();
    	}

		public String toString() {
    		return "TracksUpdated(result=" + this.result + ')';
    	}
    }

    /**
     * Wraps the tapped filter item; equality and hashCode depend only on PtStopFilterItem, so two
     * taps on equal items make equal events.
     */
    public static final class FilterItemTapped extends NearbyEvent {
    	private final PtStopFilterItem item;

    	public FilterItemTapped(PtStopFilterItem item) {
    		super((DefaultConstructorMarker)null);
    		Intrinsics.checkNotNullParameter(item, "item");
    		this.item = item;
    	}

    	public final PtStopFilterItem getItem() {
    		return this.item;
    	}

    	public boolean equals(Object o) {
    		if (this == o) {
    			return true;
    		} else if (!(o instanceof FilterItemTapped)) {
    			return false;
    		} else {
    			o = (FilterItemTapped)o;
    			return Intrinsics.areEqual(this.item, ((FilterItemTapped)o).item);
    		}
    	}

    	public int hashCode() {
    		return this.item.hashCode();
    	}

		public String toString() {
    		return "FilterItemTapped(item=" + this.item + ')';
    	}
    }

    /**
     * Wraps a Result of StopDeparturesResponse; two events are equal when their results compare
     * equal through Intrinsics.areEqual.
     */
    public static final class DeparturesUpdated extends NearbyEvent {
    	private final Result<StopDeparturesResponse> result;

    	public DeparturesUpdated(Result<StopDeparturesResponse> result) {
    		super((DefaultConstructorMarker)null);
    		Intrinsics.checkNotNullParameter(result, "result");
    		this.result = result;
    	}

    	public final Result<StopDeparturesResponse> getResult() {
    		return this.result;
    	}

    	public boolean equals(Object o) {
    		if (this == o) {
    			return true;
    		} else if (!(o instanceof DeparturesUpdated)) {
    			return false;
    		} else {
    			o = (DeparturesUpdated)o;
    			return Intrinsics.areEqual(this.result, ((DeparturesUpdated)o).result);
    		}
    	}

    	public int hashCode() {
    		return this.result.hashCode();
    	}

		public String toString() {
    		return "DeparturesUpdated(result=" + this.result + ')';
    	}
    }

    /**
     * Built like DeparturesUpdated, but for a WalkPathResponse result.
     */
    public static final class WalkingPathFetched extends NearbyEvent {
        private final Result<WalkPathResponse> result;

        public WalkingPathFetched(Result<WalkPathResponse> result) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final Result<WalkPathResponse> getResult() {
            return this.result;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof WalkingPathFetched)) {
                return false;
            } else {
                WalkingPathFetched other = (WalkingPathFetched)o;
                return Intrinsics.areEqual(this.result, other.result);
            }
        }

        public int hashCode() {
            return this.result.hashCode();
        }

        public String toString() {
            return "WalkingPathFetched(result=" + this.result + ')';
        }
    }

    /**
     * Describes a tap on one departure: its stop, schedule, track and trip id, all checked in the
     * constructor. The fields are declared in a different order from the constructor parameters,
     * but equals, hashCode and toString all use the constructor order.
     */
    public static final class DepartureTapped extends NearbyEvent {
        private final Schedule schedule;
        private final Stop stop;
        private final Track track;
        private final String tripId;

        public DepartureTapped(Stop stop, Schedule schedule, Track track, String tripId) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(stop, "stop");
            Intrinsics.checkNotNullParameter(schedule, "schedule");
            Intrinsics.checkNotNullParameter(track, "track");
            Intrinsics.checkNotNullParameter(tripId, "tripId");
            this.stop = stop;
            this.schedule = schedule;
            this.track = track;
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

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof DepartureTapped)) {
                return false;
            } else {
                DepartureTapped other = (DepartureTapped)o;
                if (!Intrinsics.areEqual(this.stop, other.stop)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.schedule, other.schedule)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.track, other.track)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.tripId, other.tripId);
                }
            }
        }

        /**
         * Folds the four field hashes with 31 in constructor order. With hashes 1, 2, 3 and 4 the
         * result is ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810. Each field is dereferenced directly,
         * since the constructor checked them all.
         */
        public int hashCode() {
            return ((this.stop.hashCode() * 31 + this.schedule.hashCode()) * 31 + this.track.hashCode()) * 31 + this.tripId.hashCode();
        }

        public String toString() {
            return "DepartureTapped(stop=" + stop + ", schedule=" + this.schedule + ", track=" + this.track + ", tripId=" + this.tripId + ')';
        }
    }

    /**
     * Like DepartureTapped, but without tripId.
     */
    public static final class TrackTapped extends NearbyEvent {
        private final Schedule schedule;
        private final Stop stop;
        private final Track track;

        public TrackTapped(Stop stop, Schedule schedule, Track track) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(stop, "stop");
            Intrinsics.checkNotNullParameter(schedule, "schedule");
            Intrinsics.checkNotNullParameter(track, "track");
            this.stop = stop;
            this.schedule = schedule;
            this.track = track;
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

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof TrackTapped)) {
                return false;
            } else {
                TrackTapped other = (TrackTapped)o;
                if (!Intrinsics.areEqual(this.stop, other.stop)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.schedule, other.schedule)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.track, other.track);
                }
            }
        }

        /**
         * With field hashes 1, 2 and 3 this gives (1 * 31 + 2) * 31 + 3 = 1026, the same fold as
         * DepartureTapped stopped one field earlier.
         */
        public int hashCode() {
            return (this.stop.hashCode() * 31 + this.schedule.hashCode()) * 31 + this.track.hashCode();
        }

        public String toString() {
            return "TrackTapped(stop=" + stop + ", schedule=" + this.schedule + ", track=" + this.track + ')';
        }
    }

    /**
     * Each nested subclass calls this with null, which selects this overload over the no-arg one.
     * The marker is never read, and the call only runs the private constructor.
     */
    public NearbyEvent(DefaultConstructorMarker marker) {
    	this();
    }
}
