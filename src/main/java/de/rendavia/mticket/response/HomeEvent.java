package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.City;
import com.vallato.core.model.HomeItem;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.MapPin;
import com.vallato.core.model.Notification;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.SharedVehicle;
import com.vallato.locationsearch.model.LocationSearchOutput;
import com.vallato.locationsearch.model.MyPlace;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class HomeEvent {

    private HomeEvent() {}

    // Used by the nested subclasses; the marker is always null.
    public HomeEvent(DefaultConstructorMarker marker) {
        this();
    }

    @StabilityInferred(parameters = 0)
    public static final class Started extends HomeEvent {

        public static final Started instance = new Started();

        private Started() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class LocationUpdated extends HomeEvent {

        private final LatLng location;

        /**
         * Creates an instance of HomeEvent.LocationUpdated.
         *
         * @param location  - the value of field  {@code location}.
         */
        public LocationUpdated(LatLng location) {
            super(null);
            Intrinsics.f(location, "location");
            this.location = location;
        }

        public final LatLng getLocation() {
            return this.location;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof LocationUpdated)) {
                return false;
            }
            LocationUpdated other = (LocationUpdated) that;

            if (!Intrinsics.b(this.location, other.location)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            return location.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "LocationUpdated(location=" + location + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class MapReady extends HomeEvent {

        public static final MapReady instance = new MapReady();

        private MapReady() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class MapMoveFinished extends HomeEvent {

        private final LatLng visibleCenter;
        private final float zoom;

        /**
         * Creates an instance of HomeEvent.MapMoveFinished.
         *
         * @param visibleCenter  - the value of field  {@code visibleCenter}.
         * @param zoom  - the value of field  {@code zoom}.
         */
        public MapMoveFinished(LatLng visibleCenter, float zoom) {
            super(null);
            Intrinsics.f(visibleCenter, "visibleCenter");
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
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof MapMoveFinished)) {
                return false;
            }
            MapMoveFinished other = (MapMoveFinished) that;

            if (!Intrinsics.b(this.visibleCenter, other.visibleCenter)) {
                return false;
            }
            if (!Intrinsics.b(this.zoom, other.zoom)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            return visibleCenter.hashCode() * 31 + Float.floatToIntBits(zoom);
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "MapMoveFinished(visibleCenter=" + visibleCenter + ", zoom=" + zoom + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class DiscTapped extends HomeEvent {

        private final HomeItem item;

        /**
         * Creates an instance of HomeEvent.DiscTapped.
         *
         * @param item  - the value of field  {@code item}.
         */
        public DiscTapped(HomeItem item) {
            super(null);
            Intrinsics.f(item, "item");
            this.item = item;
        }

        public final HomeItem getItem() {
            return this.item;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof DiscTapped)) {
                return false;
            }
            DiscTapped other = (DiscTapped) that;

            if (!Intrinsics.b(this.item, other.item)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            return item.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "DiscTapped(item=" + item + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class CityTapped extends HomeEvent {

        private final City city;

        /**
         * Creates an instance of HomeEvent.CityTapped.
         *
         * @param city  - the value of field  {@code city}.
         */
        public CityTapped(City city) {
            super(null);
            Intrinsics.f(city, "city");
            this.city = city;
        }

        public final City getCity() {
            return this.city;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof CityTapped)) {
                return false;
            }
            CityTapped other = (CityTapped) that;

            if (!Intrinsics.b(this.city, other.city)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            return city.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "CityTapped(city=" + city + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class CityChangedInBackground extends HomeEvent {

        private final City city;

        /**
         * Creates an instance of HomeEvent.CityChangedInBackground.
         *
         * @param city  - the value of field  {@code city}.
         */
        public CityChangedInBackground(City city) {
            super(null);
            Intrinsics.f(city, "city");
            this.city = city;
        }

        public final City getCity() {
            return this.city;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof CityChangedInBackground)) {
                return false;
            }
            CityChangedInBackground other = (CityChangedInBackground) that;

            if (!Intrinsics.b(this.city, other.city)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            return city.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "CityChangedInBackground(city=" + city + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class MapPinTapped extends HomeEvent {

        private final MapPin mapPin;

        /**
         * Creates an instance of HomeEvent.MapPinTapped.
         *
         * @param mapPin  - the value of field  {@code mapPin}.
         */
        public MapPinTapped(MapPin mapPin) {
            super(null);
            Intrinsics.f(mapPin, "mapPin");
            this.mapPin = mapPin;
        }

        public final MapPin getMapPin() {
            return this.mapPin;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof MapPinTapped)) {
                return false;
            }
            MapPinTapped other = (MapPinTapped) that;

            if (!Intrinsics.b(this.mapPin, other.mapPin)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            return mapPin.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "MapPinTapped(mapPin=" + mapPin + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class NotificationTapped extends HomeEvent {

        private final Notification notification;

        /**
         * Creates an instance of HomeEvent.NotificationTapped.
         *
         * @param notification  - the value of field  {@code notification}.
         */
        public NotificationTapped(Notification notification) {
            super(null);
            Intrinsics.f(notification, "notification");
            this.notification = notification;
        }

        public final Notification getNotification() {
            return this.notification;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof NotificationTapped)) {
                return false;
            }
            NotificationTapped other = (NotificationTapped) that;

            if (!Intrinsics.b(this.notification, other.notification)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            return notification.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "NotificationTapped(notification=" + notification + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class NotificationClosed extends HomeEvent {

        private final Notification notification;

        /**
         * Creates an instance of HomeEvent.NotificationClosed.
         *
         * @param notification  - the value of field  {@code notification}.
         */
        public NotificationClosed(Notification notification) {
            super(null);
            Intrinsics.f(notification, "notification");
            this.notification = notification;
        }

        public final Notification getNotification() {
            return this.notification;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof NotificationClosed)) {
                return false;
            }
            NotificationClosed other = (NotificationClosed) that;

            if (!Intrinsics.b(this.notification, other.notification)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            return notification.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "NotificationClosed(notification=" + notification + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Refreshed extends HomeEvent {

        public static final Refreshed instance = new Refreshed();

        private Refreshed() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ActiveBookingsCountUpdated extends HomeEvent {

        private final Map<ProviderGroupType, List<?>> activeBookingCounts;

        /**
         * Creates an instance of HomeEvent.ActiveBookingsCountUpdated.
         *
         * @param activeBookingCounts  - the value of field  {@code activeBookingCounts}.
         */
        public ActiveBookingsCountUpdated(Map<ProviderGroupType, ? extends List<?>> activeBookingCounts) {
            super(null);
            Intrinsics.f(activeBookingCounts, "activeBookingCounts");
            this.activeBookingCounts = (Map<ProviderGroupType, List<?>>) (Map) activeBookingCounts;
        }

        public final Map<ProviderGroupType, List<?>> getActiveBookingCounts() {
            return this.activeBookingCounts;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof ActiveBookingsCountUpdated)) {
                return false;
            }
            ActiveBookingsCountUpdated other = (ActiveBookingsCountUpdated) that;

            if (!Intrinsics.b(this.activeBookingCounts, other.activeBookingCounts)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            return activeBookingCounts.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "ActiveBookingsCountUpdated(activeBookingCounts=" + activeBookingCounts + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ProviderVehiclesClusterTapped extends HomeEvent {

        private final List<SharedVehicle> sharedVehicles;

        /**
         * Creates an instance of HomeEvent.ProviderVehiclesClusterTapped.
         *
         * @param sharedVehicles  - the value of field  {@code sharedVehicles}.
         */
        public ProviderVehiclesClusterTapped(List<SharedVehicle> sharedVehicles) {
            super(null);
            Intrinsics.f(sharedVehicles, "sharedVehicles");
            this.sharedVehicles = sharedVehicles;
        }

        public final List<SharedVehicle> getSharedVehicles() {
            return this.sharedVehicles;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof ProviderVehiclesClusterTapped)) {
                return false;
            }
            ProviderVehiclesClusterTapped other = (ProviderVehiclesClusterTapped) that;

            if (!Intrinsics.b(this.sharedVehicles, other.sharedVehicles)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            return sharedVehicles.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "ProviderVehiclesClusterTapped(sharedVehicles=" + sharedVehicles + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnWorkTapped extends HomeEvent {

        private final MyPlace work;
        private final String name;

        /**
         * Creates an instance of HomeEvent.OnWorkTapped.
         *
         * @param work  - the value of field  {@code work}.
         * @param name  - the value of field  {@code name}.
         */
        public OnWorkTapped(MyPlace work, String name) {
            super(null);
            Intrinsics.f(name, "name");
            this.work = work;
            this.name = name;
        }

        public final String getName() {
            return this.name;
        }

        public final MyPlace getWork() {
            return this.work;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof OnWorkTapped)) {
                return false;
            }
            OnWorkTapped other = (OnWorkTapped) that;

            if (!Intrinsics.b(this.work, other.work)) {
                return false;
            }
            if (!Intrinsics.b(this.name, other.name)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            MyPlace work = this.work;
            return (work == null ? 0 : work.hashCode()) * 31 + name.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "OnWorkTapped(work=" + work + ", name=" + name + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class OnHomeTapped extends HomeEvent {

        private final MyPlace home;
        private final String name;

        /**
         * Creates an instance of HomeEvent.OnHomeTapped.
         *
         * @param home  - the value of field  {@code home}.
         * @param name  - the value of field  {@code name}.
         */
        public OnHomeTapped(MyPlace home, String name) {
            super(null);
            Intrinsics.f(name, "name");
            this.home = home;
            this.name = name;
        }

        public final MyPlace getHome() {
            return this.home;
        }

        public final String getName() {
            return this.name;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof OnHomeTapped)) {
                return false;
            }
            OnHomeTapped other = (OnHomeTapped) that;

            if (!Intrinsics.b(this.home, other.home)) {
                return false;
            }
            if (!Intrinsics.b(this.name, other.name)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            MyPlace home = this.home;
            return (home == null ? 0 : home.hashCode()) * 31 + name.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "OnHomeTapped(home=" + home + ", name=" + name + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class SetOrigin extends HomeEvent {

        private final LocationSearchOutput locationSearchInput;

        /**
         * Creates an instance of HomeEvent.SetOrigin.
         *
         * @param locationSearchInput  - the value of field  {@code locationSearchInput}.
         */
        public SetOrigin(LocationSearchOutput locationSearchInput) {
            super(null);
            Intrinsics.f(locationSearchInput, "locationSearchInput");
            this.locationSearchInput = locationSearchInput;
        }

        public final LocationSearchOutput getLocationSearchInput() {
            return this.locationSearchInput;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof SetOrigin)) {
                return false;
            }
            SetOrigin other = (SetOrigin) that;

            if (!Intrinsics.b(this.locationSearchInput, other.locationSearchInput)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            return locationSearchInput.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "SetOrigin(locationSearchInput=" + locationSearchInput + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class SetDestination extends HomeEvent {

        private final LocationSearchOutput locationSearchInput;

        /**
         * Creates an instance of HomeEvent.SetDestination.
         *
         * @param locationSearchInput  - the value of field  {@code locationSearchInput}.
         */
        public SetDestination(LocationSearchOutput locationSearchInput) {
            super(null);
            Intrinsics.f(locationSearchInput, "locationSearchInput");
            this.locationSearchInput = locationSearchInput;
        }

        public final LocationSearchOutput getLocationSearchInput() {
            return this.locationSearchInput;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof SetDestination)) {
                return false;
            }
            SetDestination other = (SetDestination) that;

            if (!Intrinsics.b(this.locationSearchInput, other.locationSearchInput)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            return locationSearchInput.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "SetDestination(locationSearchInput=" + locationSearchInput + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class AuthMigrationRequested extends HomeEvent {

        private final boolean isAuthMigrationScreenActive;
        private final UserSession userStore;

        /**
         * Creates an instance of HomeEvent.AuthMigrationRequested.
         *
         * @param isAuthMigrationScreenActive  - the value of field  {@code isAuthMigrationScreenActive}.
         * @param userStore  - the value of field  {@code userStore}.
         */
        public AuthMigrationRequested(boolean isAuthMigrationScreenActive, UserSession userStore) {
            super(null);
            Intrinsics.f(userStore, "userStore");
            this.isAuthMigrationScreenActive = isAuthMigrationScreenActive;
            this.userStore = userStore;
        }

        public final boolean isAuthMigrationScreenActive() {
            return this.isAuthMigrationScreenActive;
        }

        public final UserSession getUserStore() {
            return this.userStore;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof AuthMigrationRequested)) {
                return false;
            }
            AuthMigrationRequested other = (AuthMigrationRequested) that;

            if (isAuthMigrationScreenActive != other.isAuthMigrationScreenActive) {
                return false;
            }
            if (!Intrinsics.b(this.userStore, other.userStore)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            int result = isAuthMigrationScreenActive ? 1 : 0;
            return (result != 0 ? 1 : result) * 31 + userStore.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "AuthMigrationRequested(isAuthMigrationScreenActive=" + isAuthMigrationScreenActive + ", userStore=" + userStore + ")";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Resumed extends HomeEvent {

        public static final Resumed instance = new Resumed();

        private Resumed() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Paused extends HomeEvent {

        public static final Paused instance = new Paused();

        private Paused() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Stopped extends HomeEvent {

        public static final Stopped instance = new Stopped();

        private Stopped() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Dismissed extends HomeEvent {

        public static final Dismissed instance = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }
}
