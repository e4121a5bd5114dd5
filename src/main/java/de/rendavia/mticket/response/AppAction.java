/*
 * Models the actions the app can be asked to carry out, from camera moves and screen navigation to
 * modals, notifications and home-screen lifecycle events. Each action is a final class nested in
 * the abstract AppAction. Actions without data are single INSTANCE objects behind private
 * constructors and compare by identity. Actions with data are immutable holders whose final fields
 * are set once in the constructor and read through getters. Each of these implements equals,
 * hashCode and toString over all its fields, so two actions built from equal data are equal and
 * hash alike. Every subclass reaches the base through super(null), and required arguments are
 * null-checked at construction, which lets hashCode skip null tests on those fields.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.City;
import com.vallato.core.model.ComingSoonInfo;
import com.vallato.core.model.FilterItem;
import com.vallato.core.model.MapPin;
import com.vallato.core.model.Notification;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.VehicleType;
import com.vallato.locationsearch.model.LocationSearchInput;
import com.vallato.locationsearch.model.MyPlace;
import com.vallato.map.model.MapCameraState;
import com.vallato.routesearch.model.RouteWaypoint;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds no state of its own; all action data lives in the nested subclasses, so code receiving an
 * AppAction must test its concrete type to reach any payload.
 */
@StabilityInferred(parameters = 0)
public abstract class AppAction {

	/**
	 * Private, so subclasses can reach it only through the public overload below, which delegates
	 * here.
	 */
	private AppAction() {
	}

	// Called by the subclasses through super(null).
	public AppAction(DefaultConstructorMarker marker) {
		// The marker argument is ignored; every subclass shown passes null for it.
		this();
	}

	/**
	 * Carries exactly one non-null City; two instances are equal exactly when their cities are
	 * equal by City.equals.
	 */
	@StabilityInferred(parameters = 0)
	public static final class AnimateMapCameraToCity extends AppAction {

		private final City city;

		public AnimateMapCameraToCity(City city) {
			super(null);
			// Intrinsics.checkNotNullParameter throws on a null argument before the field is
			// assigned; because of this, hashCode below can call city.hashCode() without a null
			// test.
			Intrinsics.checkNotNullParameter(city, "city");
			this.city = city;
		}

		public final City getCity() {
			return this.city;
		}

		/**
		 * The same three-step pattern is used by every value action here: an identity shortcut,
		 * then an instanceof test that also returns false for null, then field comparison through
		 * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals on the
		 * first value.
		 */
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof AnimateMapCameraToCity)) {
				return false;
			}
			AnimateMapCameraToCity animateMapCameraToCity = (AnimateMapCameraToCity) obj;
			if (!Intrinsics.areEqual(this.city, animateMapCameraToCity.city)) {
				return false;
			}
			return true;
		}

		/**
		 * Consistent with equals as long as City's own equals and hashCode agree with each other.
		 */
		public int hashCode() {
			return this.city.hashCode();
		}

		public String toString() {
			return "AnimateMapCameraToCity(city=" + this.city + ")";
		}
	}

	/**
	 * Payload-free action kept as one shared INSTANCE; it has no equals override, so comparisons
	 * use Object identity, which is enough because the private constructor permits no second
	 * instance from outside.
	 */
	@StabilityInferred(parameters = 0)
	public static final class CloseScreen extends AppAction {

		/**
		 * Created eagerly when the class initializes; comparing an action with == against this
		 * constant identifies it.
		 */
		public static final CloseScreen INSTANCE = new CloseScreen();

		private CloseScreen() {
			super(null);
		}
	}

	/**
	 * Singleton without data, identity-compared in the same way as CloseScreen.
	 */
	@StabilityInferred(parameters = 0)
	public static final class OpenSettings extends AppAction {

		public static final OpenSettings INSTANCE = new OpenSettings();

		private OpenSettings() {
			super(null);
		}
	}

	/**
	 * Singleton without data; any two references to it are the same object.
	 */
	@StabilityInferred(parameters = 0)
	public static final class RequestLocationPermission extends AppAction {

		public static final RequestLocationPermission INSTANCE = new RequestLocationPermission();

		private RequestLocationPermission() {
			super(null);
		}
	}

	/**
	 * Singleton without data, handled like the other INSTANCE actions.
	 */
	@StabilityInferred(parameters = 0)
	public static final class ShowLocationDisabledInfo extends AppAction {

		public static final ShowLocationDisabledInfo INSTANCE = new ShowLocationDisabledInfo();

		private ShowLocationDisabledInfo() {
			super(null);
		}
	}

	/**
	 * Singleton without data; it carries no reference to which notification is affected.
	 */
	@StabilityInferred(parameters = 0)
	public static final class HideInAppNotification extends AppAction {

		public static final HideInAppNotification INSTANCE = new HideInAppNotification();

		private HideInAppNotification() {
			super(null);
		}
	}

	/**
	 * Singleton without data; it carries no coordinates, so any location must come from elsewhere.
	 */
	@StabilityInferred(parameters = 0)
	public static final class ZoomToUserLocation extends AppAction {

		public static final ZoomToUserLocation INSTANCE = new ZoomToUserLocation();

		private ZoomToUserLocation() {
			super(null);
		}
	}

	/**
	 * Wraps one required Notification; equality and hash both delegate to Notification, so two
	 * dismiss actions for equal notifications are interchangeable.
	 */
	@StabilityInferred(parameters = 0)
	public static final class DismissNotification extends AppAction {

		private final Notification notification;

		public DismissNotification(Notification notification) {
			super(null);
			Intrinsics.checkNotNullParameter(notification, "notification");
			this.notification = notification;
		}

		public final Notification getNotification() {
			return this.notification;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof DismissNotification)) {
				return false;
			}
			DismissNotification dismissNotification = (DismissNotification) obj;
			if (!Intrinsics.areEqual(this.notification, dismissNotification.notification)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			return this.notification.hashCode();
		}

		public String toString() {
			return "DismissNotification(notification=" + this.notification + ")";
		}
	}

	/**
	 * Rental navigation target: a required list of provider ids and an optional vehicle type.
	 */
	@StabilityInferred(parameters = 0)
	public static final class NavigateToVehicleRental extends AppAction {

		/**
		 * Kept as the same list reference the caller passed, so equals and hashCode follow the
		 * list's current contents; changing the list after the action is stored in a hashed
		 * collection would leave it under the wrong hash.
		 */
		private final List<String> providerIds;
		/**
		 * May be null, since the constructor does not check it.
		 */
		private final VehicleType vehicleType;

		public NavigateToVehicleRental(List<String> providerIds, VehicleType vehicleType) {
			super(null);
			Intrinsics.checkNotNullParameter(providerIds, "providerIds");
			this.providerIds = providerIds;
			this.vehicleType = vehicleType;
		}

		public final List<String> getProviderIds() {
			return this.providerIds;
		}

		public final VehicleType getVehicleType() {
			return this.vehicleType;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof NavigateToVehicleRental)) {
				return false;
			}
			NavigateToVehicleRental navigateToVehicleRental = (NavigateToVehicleRental) obj;
			if (!Intrinsics.areEqual(this.providerIds, navigateToVehicleRental.providerIds)) {
				return false;
			}
			// vehicleType is compared with ==, by identity, so null on both sides counts as equal.
			return this.vehicleType == navigateToVehicleRental.vehicleType;
		}

		/**
		 * Standard 31-multiplier combination in which a null vehicleType adds 0; for example an
		 * empty providerIds list (hash 1 under the List contract) with a null type gives 1 * 31 +
		 * 0 = 31.
		 */
		public int hashCode() {
			int iHashCode = this.providerIds.hashCode() * 31;
			VehicleType vehicleType = this.vehicleType;
			return iHashCode + (vehicleType == null ? 0 : vehicleType.hashCode());
		}

		public String toString() {
			return "NavigateToVehicleRental(providerIds=" + this.providerIds + ", vehicleType=" + this.vehicleType + ")";
		}
	}

	/**
	 * Same fields and rules as NavigateToVehicleRental, but a separate type, so a rental and a
	 * subscription action never equal each other even with identical data.
	 */
	@StabilityInferred(parameters = 0)
	public static final class NavigateToVehicleSubscription extends AppAction {

		private final List<String> providerIds;
		private final VehicleType vehicleType;

		public NavigateToVehicleSubscription(List<String> providerIds, VehicleType vehicleType) {
			super(null);
			Intrinsics.checkNotNullParameter(providerIds, "providerIds");
			this.providerIds = providerIds;
			this.vehicleType = vehicleType;
		}

		public final List<String> getProviderIds() {
			return this.providerIds;
		}

		public final VehicleType getVehicleType() {
			return this.vehicleType;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			// This instanceof test is what keeps the two look-alike types apart in equals.
			if (!(obj instanceof NavigateToVehicleSubscription)) {
				return false;
			}
			NavigateToVehicleSubscription navigateToVehicleSubscription = (NavigateToVehicleSubscription) obj;
			if (!Intrinsics.areEqual(this.providerIds, navigateToVehicleSubscription.providerIds)) {
				return false;
			}
			return this.vehicleType == navigateToVehicleSubscription.vehicleType;
		}

		/**
		 * Same formula as the rental action, so a rental and a subscription with equal fields
		 * share a hash code while still being unequal, which the hash contract allows.
		 */
		public int hashCode() {
			int iHashCode = this.providerIds.hashCode() * 31;
			VehicleType vehicleType = this.vehicleType;
			return iHashCode + (vehicleType == null ? 0 : vehicleType.hashCode());
		}

		public String toString() {
			return "NavigateToVehicleSubscription(providerIds=" + this.providerIds + ", vehicleType=" + this.vehicleType + ")";
		}
	}

	/**
	 * Wraps one required MapPin; equality and hash come entirely from MapPin.
	 */
	@StabilityInferred(parameters = 0)
	public static final class OpenMapPinInfoModal extends AppAction {

		private final MapPin mapPin;

		public OpenMapPinInfoModal(MapPin mapPin) {
			super(null);
			Intrinsics.checkNotNullParameter(mapPin, "mapPin");
			this.mapPin = mapPin;
		}

		public final MapPin getMapPin() {
			return this.mapPin;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof OpenMapPinInfoModal)) {
				return false;
			}
			OpenMapPinInfoModal openMapPinInfoModal = (OpenMapPinInfoModal) obj;
			if (!Intrinsics.areEqual(this.mapPin, openMapPinInfoModal.mapPin)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			return this.mapPin.hashCode();
		}

		public String toString() {
			return "OpenMapPinInfoModal(mapPin=" + this.mapPin + ")";
		}
	}

	/**
	 * Wraps one required MyPlace.Type value.
	 */
	@StabilityInferred(parameters = 0)
	public static final class OpenMyPlaceSet extends AppAction {

		private final MyPlace.Type myPlaceType;

		public OpenMyPlaceSet(MyPlace.Type myPlaceType) {
			super(null);
			Intrinsics.checkNotNullParameter(myPlaceType, "myPlaceType");
			this.myPlaceType = myPlaceType;
		}

		public final MyPlace.Type getMyPlaceType() {
			return this.myPlaceType;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof OpenMyPlaceSet)) {
				return false;
			}
			OpenMyPlaceSet openMyPlaceSet = (OpenMyPlaceSet) obj;
			// Compared with == because the field can never be null here; the constructor already
			// rejected null.
			return this.myPlaceType == openMyPlaceSet.myPlaceType;
		}

		public int hashCode() {
			return this.myPlaceType.hashCode();
		}

		public String toString() {
			return "OpenMyPlaceSet(myPlaceType=" + this.myPlaceType + ")";
		}
	}

	/**
	 * Carries two required strings, the deeplink path and the id of the notification it came from.
	 */
	@StabilityInferred(parameters = 0)
	public static final class OpenNotificationDeeplink extends AppAction {

		private final String deeplinkPath;
		private final String notificationId;

		public OpenNotificationDeeplink(String deeplinkPath, String notificationId) {
			super(null);
			Intrinsics.checkNotNullParameter(deeplinkPath, "deeplinkPath");
			Intrinsics.checkNotNullParameter(notificationId, "notificationId");
			this.deeplinkPath = deeplinkPath;
			this.notificationId = notificationId;
		}

		public final String getDeeplinkPath() {
			return this.deeplinkPath;
		}

		public final String getNotificationId() {
			return this.notificationId;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof OpenNotificationDeeplink)) {
				return false;
			}
			OpenNotificationDeeplink openNotificationDeeplink = (OpenNotificationDeeplink) obj;
			// Both strings must match; the || stops at the first mismatch, and String.equals makes
			// the comparison exact and case-sensitive.
			if (!Intrinsics.areEqual(this.deeplinkPath, openNotificationDeeplink.deeplinkPath) || !Intrinsics.areEqual(this.notificationId, openNotificationDeeplink.notificationId)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			// For deeplinkPath "a" (hash 97) and notificationId "b" (hash 98) this yields 97 * 31
			// + 98 = 3105; large values wrap around on int overflow, which is harmless for a hash.
			return this.deeplinkPath.hashCode() * 31 + this.notificationId.hashCode();
		}

		public String toString() {
			return "OpenNotificationDeeplink(deeplinkPath=" + this.deeplinkPath + ", notificationId=" + this.notificationId + ")";
		}
	}

	/**
	 * Same shape as OpenNotificationDeeplink but holds a url instead of a path; the two types
	 * never compare equal.
	 */
	@StabilityInferred(parameters = 0)
	public static final class OpenNotificationWebLink extends AppAction {

		private final String url;
		private final String notificationId;

		public OpenNotificationWebLink(String url, String notificationId) {
			super(null);
			Intrinsics.checkNotNullParameter(url, "url");
			Intrinsics.checkNotNullParameter(notificationId, "notificationId");
			this.url = url;
			this.notificationId = notificationId;
		}

		public final String getNotificationId() {
			return this.notificationId;
		}

		public final String getUrl() {
			return this.url;
		}

		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof OpenNotificationWebLink)) {
				return false;
			}
			OpenNotificationWebLink that = (OpenNotificationWebLink) o;
			// Both url and notificationId must match for the actions to be equal.
			return Intrinsics.areEqual(this.url, that.url) &&
					Intrinsics.areEqual(this.notificationId, that.notificationId);
		}

		@Override
		public int hashCode() {
			return this.url.hashCode() * 31 + this.notificationId.hashCode();
		}

		public String toString() {
			return "OpenNotificationWebLink(url=" + this.url + ", notificationId=" + this.notificationId + ")";
		}
	}

	/**
	 * Both waypoints are optional, and three constructors cover the cases of neither, a masked
	 * pair, or both given directly.
	 */
	@StabilityInferred(parameters = 0)
	public static final class OpenRouteSearch extends AppAction {

		private final RouteWaypoint from;
		private final RouteWaypoint to;

		/**
		 * Bit 1 of i forces from to null and bit 2 forces to to null; an argument is kept only
		 * when its bit is clear. For example, i = 2 keeps routeWaypoint as from and sets to to
		 * null. The marker is not read.
		 */
		public /* synthetic */ OpenRouteSearch(RouteWaypoint routeWaypoint, RouteWaypoint routeWaypoint2, int i, DefaultConstructorMarker defaultConstructorMarker) {
			this((i & 1) != 0 ? null : routeWaypoint, (i & 2) != 0 ? null : routeWaypoint2);
		}

		public final RouteWaypoint getFrom() {
			return this.from;
		}

		public final RouteWaypoint getTo() {
			return this.to;
		}

		/**
		 * Performs no null checks, so either waypoint may be null.
		 */
		public OpenRouteSearch(RouteWaypoint routeWaypoint, RouteWaypoint routeWaypoint2) {
			super(null);
			this.from = routeWaypoint;
			this.to = routeWaypoint2;
		}

		public OpenRouteSearch() {
			// Mask 3 sets both bits, so from and to both become null, whatever the first two
			// arguments are.
			this(null, null, 3, null);
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof OpenRouteSearch)) {
				return false;
			}
			// Both waypoints go through Intrinsics.areEqual, so two searches with null endpoints
			// in the same places are equal.
			OpenRouteSearch openRouteSearch = (OpenRouteSearch) obj;
			if (!Intrinsics.areEqual(this.from, openRouteSearch.from)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.to, openRouteSearch.to)) {
				return false;
			}
			return true;
		}

		/**
		 * Null waypoints contribute 0, so the no-argument OpenRouteSearch() hashes to 0 * 31 + 0 =
		 * 0.
		 */
		public int hashCode() {
			RouteWaypoint routeWaypoint = this.from;
			int iHashCode = (routeWaypoint == null ? 0 : routeWaypoint.hashCode()) * 31;
			RouteWaypoint routeWaypoint2 = this.to;
			return iHashCode + (routeWaypoint2 != null ? routeWaypoint2.hashCode() : 0);
		}

		public String toString() {
			return "OpenRouteSearch(from=" + this.from + ", to=" + this.to + ")";
		}
	}

	/**
	 * Wraps one required LocationSearchInput; equality is defined entirely by that input.
	 */
	@StabilityInferred(parameters = 0)
	public static final class OpenLocationSearch extends AppAction {

		private final LocationSearchInput input;

		public OpenLocationSearch(LocationSearchInput input) {
			super(null);
			Intrinsics.checkNotNullParameter(input, "input");
			this.input = input;
		}

		public final LocationSearchInput getInput() {
			return this.input;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof OpenLocationSearch)) {
				return false;
			}
			OpenLocationSearch openLocationSearch = (OpenLocationSearch) obj;
			if (!Intrinsics.areEqual(this.input, openLocationSearch.input)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			return this.input.hashCode();
		}

		public String toString() {
			return "OpenLocationSearch(input=" + this.input + ")";
		}
	}

	/**
	 * Pairs a required ComingSoonInfo with the required id of the provider it concerns.
	 */
	@StabilityInferred(parameters = 0)
	public static final class ShowComingSoonInfoModal extends AppAction {

		private final ComingSoonInfo info;
		private final String providerId;

		public ShowComingSoonInfoModal(ComingSoonInfo info, String providerId) {
			super(null);
			Intrinsics.checkNotNullParameter(info, "info");
			Intrinsics.checkNotNullParameter(providerId, "providerId");
			this.info = info;
			this.providerId = providerId;
		}

		public final ComingSoonInfo getInfo() {
			return this.info;
		}

		public final String getProviderId() {
			return this.providerId;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof ShowComingSoonInfoModal)) {
				return false;
			}
			ShowComingSoonInfoModal showComingSoonInfoModal = (ShowComingSoonInfoModal) obj;
			if (!Intrinsics.areEqual(this.info, showComingSoonInfoModal.info)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.providerId, showComingSoonInfoModal.providerId)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			// Combines info first, then providerId; swapping the order of the terms would change
			// every hash value, though equality would stay the same.
			return (this.info.hashCode() * 31) + this.providerId.hashCode();
		}

		public String toString() {
			return "ShowComingSoonInfoModal(info=" + this.info + ", providerId=" + this.providerId + ")";
		}
	}

	/**
	 * Carries only the city's display name; equality is exact String equality, so names that
	 * differ only in case are different actions.
	 */
	@StabilityInferred(parameters = 0)
	public static final class ShowWelcomeToCityInAppNotification extends AppAction {

		private final String cityName;

		public ShowWelcomeToCityInAppNotification(String cityName) {
			super(null);
			Intrinsics.checkNotNullParameter(cityName, "cityName");
			this.cityName = cityName;
		}

		public final String getCityName() {
			return this.cityName;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof ShowWelcomeToCityInAppNotification)) {
				return false;
			}
			ShowWelcomeToCityInAppNotification showWelcomeToCityInAppNotification = (ShowWelcomeToCityInAppNotification) obj;
			if (!Intrinsics.areEqual(this.cityName, showWelcomeToCityInAppNotification.cityName)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			return this.cityName.hashCode();
		}

		public String toString() {
			return "ShowWelcomeToCityInAppNotification(cityName=" + this.cityName + ")";
		}
	}

	/**
	 * Screen name and filter items are required; subregionId and initialMapCameraState may be null
	 * and are not checked.
	 */
	@StabilityInferred(parameters = 0)
	public static final class NavigateToPublicTransport extends AppAction {

		private final List<FilterItem> filterItems;
		private final MapCameraState initialMapCameraState;
		private final String screenName;
		private final String subregionId;

		public NavigateToPublicTransport(String screenName, List<FilterItem> filterItems, String subregionId, MapCameraState initialMapCameraState) {
			super(null);
			Intrinsics.checkNotNullParameter(screenName, "screenName");
			Intrinsics.checkNotNullParameter(filterItems, "filterItems");
			this.screenName = screenName;
			this.filterItems = filterItems;
			this.subregionId = subregionId;
			this.initialMapCameraState = initialMapCameraState;
		}

		public final List<FilterItem> getFilterItems() {
			return this.filterItems;
		}

		public final MapCameraState getInitialMapCameraState() {
			return this.initialMapCameraState;
		}

		public final String getScreenName() {
			return this.screenName;
		}

		public final String getSubregionId() {
			return this.subregionId;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof NavigateToPublicTransport)) {
				return false;
			}
			// Compares the fields in constructor-parameter order and returns false at the first
			// difference, using null-tolerant areEqual for the two optional fields.
			NavigateToPublicTransport navigateToPublicTransport = (NavigateToPublicTransport) obj;
			if (!Intrinsics.areEqual(this.screenName, navigateToPublicTransport.screenName)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.filterItems, navigateToPublicTransport.filterItems)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.subregionId, navigateToPublicTransport.subregionId)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.initialMapCameraState, navigateToPublicTransport.initialMapCameraState)) {
				return false;
			}
			return true;
		}

		/**
		 * Folds the four fields with 31, with nulls adding 0; for screenName "a" (97), an empty
		 * filter list (1) and both optionals null: ((97 * 31 + 1) * 31 + 0) * 31 + 0 = 2890688.
		 */
		public int hashCode() {
			int iHashCode = ((this.screenName.hashCode() * 31) + this.filterItems.hashCode()) * 31;
			String str = this.subregionId;
			int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
			MapCameraState mapCameraState = this.initialMapCameraState;
			return iHashCode2 + (mapCameraState != null ? mapCameraState.hashCode() : 0);
		}

		public String toString() {
			return "NavigateToPublicTransport(screenName=" + this.screenName + ", filterItems=" + this.filterItems + ", subregionId=" + this.subregionId + ", initialMapCameraState=" + this.initialMapCameraState + ")";
		}
	}

	/**
	 * Heading text and provider ids are required; vehicleType may be null and is compared by
	 * identity.
	 */
	@StabilityInferred(parameters = 0)
	public static final class NavigateToVehicleSharing extends AppAction {

		private final String headingText;
		private final List<String> providerIds;
		private final VehicleType vehicleType;

		public NavigateToVehicleSharing(String headingText, List<String> providerIds, VehicleType vehicleType) {
			super(null);
			Intrinsics.checkNotNullParameter(headingText, "headingText");
			Intrinsics.checkNotNullParameter(providerIds, "providerIds");
			this.headingText = headingText;
			this.providerIds = providerIds;
			this.vehicleType = vehicleType;
		}

		public final String getHeadingText() {
			return this.headingText;
		}

		public final List<String> getProviderIds() {
			return this.providerIds;
		}

		public final VehicleType getVehicleType() {
			return this.vehicleType;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof NavigateToVehicleSharing)) {
				return false;
			}
			NavigateToVehicleSharing navigateToVehicleSharing = (NavigateToVehicleSharing) obj;
			if (!Intrinsics.areEqual(this.headingText, navigateToVehicleSharing.headingText)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.providerIds, navigateToVehicleSharing.providerIds)) {
				return false;
			}
			// == on vehicleType, so two nulls are equal and a null never equals a non-null type.
			return this.vehicleType == navigateToVehicleSharing.vehicleType;
		}

		public int hashCode() {
			int iHashCode = ((this.headingText.hashCode() * 31) + this.providerIds.hashCode()) * 31;
			VehicleType vehicleType = this.vehicleType;
			return iHashCode + (vehicleType == null ? 0 : vehicleType.hashCode());
		}

		public String toString() {
			return "NavigateToVehicleSharing(headingText=" + this.headingText + ", providerIds=" + this.providerIds + ", vehicleType=" + this.vehicleType + ")";
		}
	}

	/**
	 * The camera state comes first and is optional; providerIds and sharedVehicle are required.
	 */
	@StabilityInferred(parameters = 0)
	public static final class NavigateToVehicleSharingFromCluster extends AppAction {

		private final MapCameraState initCameraState;
		private final List<String> providerIds;
		private final SharedVehicle sharedVehicle;

		public NavigateToVehicleSharingFromCluster(MapCameraState mapCameraState, List<String> providerIds, SharedVehicle sharedVehicle) {
			super(null);
			Intrinsics.checkNotNullParameter(providerIds, "providerIds");
			Intrinsics.checkNotNullParameter(sharedVehicle, "sharedVehicle");
			this.initCameraState = mapCameraState;
			this.providerIds = providerIds;
			this.sharedVehicle = sharedVehicle;
		}

		public final MapCameraState getInitCameraState() {
			return this.initCameraState;
		}

		public final List<String> getProviderIds() {
			return this.providerIds;
		}

		public final SharedVehicle getSharedVehicle() {
			return this.sharedVehicle;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof NavigateToVehicleSharingFromCluster)) {
				return false;
			}
			NavigateToVehicleSharingFromCluster navigateToVehicleSharingFromCluster = (NavigateToVehicleSharingFromCluster) obj;
			if (!Intrinsics.areEqual(this.initCameraState, navigateToVehicleSharingFromCluster.initCameraState)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.providerIds, navigateToVehicleSharingFromCluster.providerIds)) {
				return false;
			}
			// The last field's comparison result is returned directly instead of going through
			// another if.
			return Intrinsics.areEqual(this.sharedVehicle, navigateToVehicleSharingFromCluster.sharedVehicle);
		}

		public int hashCode() {
			MapCameraState mapCameraState = this.initCameraState;
			// Nested 31-folding over camera state, provider ids and vehicle, with a null camera
			// state contributing 0 to the innermost term.
			return ((((mapCameraState == null ? 0 : mapCameraState.hashCode()) * 31) + this.providerIds.hashCode()) * 31) + this.sharedVehicle.hashCode();
		}

		public String toString() {
			return "NavigateToVehicleSharingFromCluster(initCameraState=" + this.initCameraState + ", providerIds=" + this.providerIds + ", sharedVehicle=" + this.sharedVehicle + ")";
		}
	}

	/**
	 * Requires both the list of provider ids and the shop title.
	 */
	@StabilityInferred(parameters = 0)
	public static final class NavigateToProductsShop extends AppAction {

		private final List<String> providerIds;
		private final String title;

		public NavigateToProductsShop(List<String> providerIds, String title) {
			super(null);
			Intrinsics.checkNotNullParameter(providerIds, "providerIds");
			Intrinsics.checkNotNullParameter(title, "title");
			this.providerIds = providerIds;
			this.title = title;
		}

		public final List<String> getProviderIds() {
			return this.providerIds;
		}

		public final String getTitle() {
			return this.title;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof NavigateToProductsShop)) {
				return false;
			}
			NavigateToProductsShop navigateToProductsShop = (NavigateToProductsShop) obj;
			if (!Intrinsics.areEqual(this.providerIds, navigateToProductsShop.providerIds)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.title, navigateToProductsShop.title)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			return (this.providerIds.hashCode() * 31) + this.title.hashCode();
		}

		public String toString() {
			return "NavigateToProductsShop(providerIds=" + this.providerIds + ", title=" + this.title + ")";
		}
	}

	/**
	 * Requires provider ids; isSharedRide is a plain boolean and so can never be null.
	 */
	@StabilityInferred(parameters = 0)
	public static final class NavigateToRideHailing extends AppAction {

		private final boolean isSharedRide;
		private final List<String> providerIds;

		public NavigateToRideHailing(List<String> providerIds, boolean isSharedRide) {
			super(null);
			Intrinsics.checkNotNullParameter(providerIds, "providerIds");
			this.providerIds = providerIds;
			this.isSharedRide = isSharedRide;
		}

		public final List<String> getProviderIds() {
			return this.providerIds;
		}

		public final boolean isSharedRide() {
			return this.isSharedRide;
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof NavigateToRideHailing)) {
				return false;
			}
			NavigateToRideHailing navigateToRideHailing = (NavigateToRideHailing) obj;
			if (!Intrinsics.areEqual(this.providerIds, navigateToRideHailing.providerIds)) {
				return false;
			}
			// Booleans are compared by value, so two shared-ride actions for equal provider lists
			// are equal.
			return this.isSharedRide == navigateToRideHailing.isSharedRide;
		}

		/**
		 * The boolean adds 1 when true and 0 when false; an empty providerIds list (hash 1) with
		 * isSharedRide true gives 1 * 31 + 1 = 32.
		 */
		public int hashCode() {
			int iHashCode = this.providerIds.hashCode() * 31;
			boolean sharedRide = this.isSharedRide;
			int i = sharedRide ? 1 : 0;
			if (i != 0) {
				i = 1;
			}
			return iHashCode + i;
		}

		public String toString() {
			return "NavigateToRideHailing(providerIds=" + this.providerIds + ", isSharedRide=" + this.isSharedRide + ")";
		}
	}

	/** The home screen started. */
	@StabilityInferred(parameters = 0)
	public static final class HomeStarted extends AppAction {

		/**
		 * Lifecycle singleton; handlers can distinguish it from its three siblings with == or
		 * instanceof.
		 */
		public static final HomeStarted INSTANCE = new HomeStarted();

		private HomeStarted() {
			super(null);
		}
	}

	/** The home screen came to the front. */
	@StabilityInferred(parameters = 0)
	public static final class HomeResumed extends AppAction {

		/**
		 * One instance only, so repeated resumes all deliver the same object.
		 */
		public static final HomeResumed INSTANCE = new HomeResumed();

		private HomeResumed() {
			super(null);
		}
	}

	/** The home screen left the front. */
	@StabilityInferred(parameters = 0)
	public static final class HomePaused extends AppAction {

		/**
		 * One instance only, so repeated pauses all deliver the same object.
		 */
		public static final HomePaused INSTANCE = new HomePaused();

		private HomePaused() {
			super(null);
		}
	}

	/** The home screen was closed. */
	@StabilityInferred(parameters = 0)
	public static final class HomeDismissed extends AppAction {

		/**
		 * One instance only; it carries no data about how the screen was closed.
		 */
		public static final HomeDismissed INSTANCE = new HomeDismissed();

		private HomeDismissed() {
			super(null);
		}
	}

	/** The user's sign-in is migrated: the migration is to be completed. */
	@StabilityInferred(parameters = 0)
	public static final class CompleteAuthMigration extends AppAction {

		/**
		 * Singleton without data, identity-compared like the other INSTANCE actions.
		 */
		public static final CompleteAuthMigration INSTANCE = new CompleteAuthMigration();

		private CompleteAuthMigration() {
			super(null);
		}
	}

	/** The sign-in migration screen is to be shown. */
	@StabilityInferred(parameters = 0)
	public static final class ShowAuthMigration extends AppAction {

		/**
		 * Singleton without data; it holds nothing about the migration's state.
		 */
		public static final ShowAuthMigration INSTANCE = new ShowAuthMigration();

		private ShowAuthMigration() {
			super(null);
		}
	}
}
