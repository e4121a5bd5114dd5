/*
 * Mirrors a fixed set of user, consent, booking and device attributes into an analytics dispatcher
 * as user properties. The constructor reads each attribute's current value from its source and
 * wraps it in a delegate built by UserAttributesKt.observedProperty, which is given the
 * dispatcher. The private getters and setters read and write those delegates through the matching
 * slot of $$delegatedProperties. startTracking must be called after construction: it tracks the
 * starting values once, identifies the user, pushes remote config, and registers callbacks on each
 * source that recompute the affected attributes. No property is written before startTracking runs,
 * because the setters are called only from those callbacks.
 */
package de.rendavia.mticket.response;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Region;
import com.vallato.core.model.User;
import com.vallato.core.model.VehicleType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;

@StabilityInferred(parameters = 0)
public final class UserPropertyTracker {

    /**
     * Descriptors passed to every delegate getValue and setValue call. Each accessor uses a fixed
     * slot whose name must match its own, from launchSource at 0 to ageGroup at 30. installId is
     * the only read-only entry, and the other 30 are mutable references. Inserting or reordering
     * an entry shifts the index of every accessor after it.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "launchSource", "getLaunchSource()Lcom/vallato/analytics/UserProperty$LaunchSource;", 0)), Reflection.property1(new PropertyReference1Impl(UserPropertyTracker.class, "installId", "getInstallId()Lcom/vallato/analytics/UserProperty$InstallId;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "selectedRegion", "getSelectedRegion()Lcom/vallato/analytics/UserProperty$SelectedRegion;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "selectedSubregion", "getSelectedSubregion()Lcom/vallato/analytics/UserProperty$SelectedSubregion;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "loggedIn", "getLoggedIn()Lcom/vallato/analytics/UserProperty$LoggedIn;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "paymentAdded", "getPaymentAdded()Lcom/vallato/analytics/UserProperty$PaymentAdded;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "accountCreditVoucher", "getAccountCreditVoucher()Lcom/vallato/analytics/UserProperty$AccountCreditVoucher;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "creditVoucherBalance", "getCreditVoucherBalance()Lcom/vallato/analytics/UserProperty$CreditVoucherBalance;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "idVerified", "getIdVerified()Lcom/vallato/analytics/UserProperty$IdVerified;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "licenceVerified", "getLicenceVerified()Lcom/vallato/analytics/UserProperty$LicenceVerified;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "phoneVerified", "getPhoneVerified()Lcom/vallato/analytics/UserProperty$PhoneVerified;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "analyticsEnabled", "getAnalyticsEnabled()Lcom/vallato/analytics/UserProperty$FirebaseAnalyticsEnabled;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "analyticsVersion", "getAnalyticsVersion()Lcom/vallato/analytics/UserProperty$FirebaseAnalyticsVersion;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "marketingEnabled", "getMarketingEnabled()Lcom/vallato/analytics/UserProperty$FirebaseMarketingEnabled;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "marketingVersion", "getMarketingVersion()Lcom/vallato/analytics/UserProperty$FirebaseMarketingVersion;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "advertisingEnabled", "getAdvertisingEnabled()Lcom/vallato/analytics/UserProperty$FirebaseAdvertisingEnabled;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "analysisAccepted", "getAnalysisAccepted()Lcom/vallato/analytics/UserProperty$AnalysisAccepted;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "promotionAccepted", "getPromotionAccepted()Lcom/vallato/analytics/UserProperty$PromotionAccepted;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "advertisingAccepted", "getAdvertisingAccepted()Lcom/vallato/analytics/UserProperty$AdvertisingAccepted;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "usedRideHailing", "getUsedRideHailing()Lcom/vallato/analytics/UserProperty$UsedRideHailing;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "usedRideSharing", "getUsedRideSharing()Lcom/vallato/analytics/UserProperty$UsedRideSharing;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "usedCarSharing", "getUsedCarSharing()Lcom/vallato/analytics/UserProperty$UsedCarSharing;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "usedScooterSharing", "getUsedScooterSharing()Lcom/vallato/analytics/UserProperty$UsedScooterSharing;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "usedKickScooterSharing", "getUsedKickScooterSharing()Lcom/vallato/analytics/UserProperty$UsedKickScooterSharing;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "usedBikeSharing", "getUsedBikeSharing()Lcom/vallato/analytics/UserProperty$UsedBikeSharing;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "activatedTicket", "getActivatedTicket()Lcom/vallato/analytics/UserProperty$ActivatedTicket;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "firstOpenVersion", "getFirstOpenVersion()Lcom/vallato/analytics/UserProperty$FirstOpenVersion;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "abFlags", "getAbFlags()Lcom/vallato/analytics/UserProperty$AbFlags;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "locationPermissionGranted", "getLocationPermissionGranted()Lcom/vallato/analytics/UserProperty$LocationPermissionGranted;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "gender", "getGender()Lcom/vallato/analytics/UserProperty$Gender;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(UserPropertyTracker.class, "ageGroup", "getAgeGroup()Lcom/vallato/analytics/UserProperty$AgeGroup;", 0))};
    /**
     * Receives each tracked property value, the user passed to identify and the remote config. It
     * is also handed to every property delegate in the constructor.
     */
    private final AnalyticsDispatcher analyticsDispatcher;
    private final SessionTracker sessionTracker;
    /**
     * Source for the login, payment, voucher, verification, gender and age attributes, and for the
     * user passed to identify. All of these are re-read on every user update.
     */
    private final UserSession userStore;
    /**
     * Source for the analytics, marketing, advertising and consent attributes. It is read by both
     * the user-update callback and the config-update callback.
     */
    private final TermsConfigStore configStore;
    private final AppSettings settings;
    private final CityManager cityManager;
    private final AbFlagProvider remoteConfigProvider;
    private final TicketsStore ticketStore;
    /**
     * Source for the car, scooter, kick-scooter and bike usage attributes. Its vehicle-type
     * listener decides which one of them is recomputed.
     */
    private final StatusRepository vehicleSharingBookingStore;
    /**
     * Source for both the ride-hailing and ride-sharing usage attributes. Both are recomputed
     * together on any booking change.
     */
    private final BookingStore rideHailingBookingStore;
    /**
     * Computed once from the context in the constructor and tracked only at the start of
     * startTracking. Unlike the delegated attributes, no callback here refreshes it.
     */
    private final ScreenTrackingData.Language deviceInfo;
    /**
     * One delegate per tracked attribute, each created in the constructor with that attribute's
     * starting value. Each field pairs with the $$delegatedProperties slot of the same name.
     */
    private final ReadWriteProperty launchSourceProperty;
    private final ReadWriteProperty installIdProperty;
    private final ReadWriteProperty selectedRegionProperty;
    private final ReadWriteProperty selectedSubregionProperty;
    private final ReadWriteProperty loggedInProperty;
    private final ReadWriteProperty paymentAddedProperty;
    private final ReadWriteProperty accountCreditVoucherProperty;
    private final ReadWriteProperty creditVoucherBalanceProperty;
    private final ReadWriteProperty idVerifiedProperty;
    private final ReadWriteProperty licenceVerifiedProperty;
    private final ReadWriteProperty phoneVerifiedProperty;
    private final ReadWriteProperty analyticsEnabledProperty;
    private final ReadWriteProperty analyticsVersionProperty;
    private final ReadWriteProperty marketingEnabledProperty;
    private final ReadWriteProperty marketingVersionProperty;
    private final ReadWriteProperty advertisingEnabledProperty;
    private final ReadWriteProperty analysisAcceptedProperty;
    private final ReadWriteProperty promotionAcceptedProperty;
    private final ReadWriteProperty advertisingAcceptedProperty;
    private final ReadWriteProperty usedRideHailingProperty;
    private final ReadWriteProperty usedRideSharingProperty;
    private final ReadWriteProperty usedCarSharingProperty;
    private final ReadWriteProperty usedScooterSharingProperty;
    private final ReadWriteProperty usedKickScooterSharingProperty;
    private final ReadWriteProperty usedBikeSharingProperty;
    private final ReadWriteProperty activatedTicketProperty;
    private final ReadWriteProperty firstOpenVersionProperty;
    private final ReadWriteProperty abFlagsProperty;
    private final ReadWriteProperty locationPermissionGrantedProperty;
    private final ReadWriteProperty genderProperty;
    private final ReadWriteProperty ageGroupProperty;
    /**
     * Kept so that the activity-created callback can re-read the location permission later.
     */
    private final Context context;
    /**
     * Receives the activity lifecycle listener registered in startTracking.
     */
    private final ActivityVisibilityTracker lifecycleManager;

    /**
     * Only stores collaborators and seeds the delegates; no listener is registered and nothing is
     * tracked until startTracking runs. installStore is read here once for the install id and is
     * not kept, so that value cannot be recomputed later.
     */
    public UserPropertyTracker(Context context, ActivityVisibilityTracker lifecycleManager, AnalyticsDispatcher analyticsDispatcher, SessionTracker sessionTracker, InstallStore installStore, UserSession userStore, TermsConfigStore configStore, AppSettings settings, CityManager cityManager, AbFlagProvider remoteConfigProvider, TicketsStore ticketStore, StatusRepository vehicleSharingBookingStore, BookingStore rideHailingBookingStore) {
        // Each check throws before any field is assigned. A null collaborator therefore fails
        // construction outright rather than later inside a callback.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleManager, "lifecycleManager");
        Intrinsics.checkNotNullParameter(analyticsDispatcher, "analyticsDispatcher");
        Intrinsics.checkNotNullParameter(sessionTracker, "sessionTracker");
        Intrinsics.checkNotNullParameter(installStore, "installStore");
        Intrinsics.checkNotNullParameter(userStore, "userStore");
        Intrinsics.checkNotNullParameter(configStore, "configStore");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(cityManager, "cityManager");
        Intrinsics.checkNotNullParameter(remoteConfigProvider, "remoteConfigProvider");
        Intrinsics.checkNotNullParameter(ticketStore, "ticketStore");
        Intrinsics.checkNotNullParameter(vehicleSharingBookingStore, "vehicleSharingBookingStore");
        Intrinsics.checkNotNullParameter(rideHailingBookingStore, "rideHailingBookingStore");
        this.context = context;
        this.lifecycleManager = lifecycleManager;
        this.analyticsDispatcher = analyticsDispatcher;
        this.sessionTracker = sessionTracker;
        this.userStore = userStore;
        this.configStore = configStore;
        this.settings = settings;
        this.cityManager = cityManager;
        this.remoteConfigProvider = remoteConfigProvider;
        this.ticketStore = ticketStore;
        this.vehicleSharingBookingStore = vehicleSharingBookingStore;
        this.rideHailingBookingStore = rideHailingBookingStore;
        // startTracking puts this value first in its initial tracking list, ahead of all delegate
        // values.
        this.deviceInfo = UserAttributesKt.apiLanguage(context);
        // Launch source starts at NONE_VALUE(). It has no setter, so no code here writes this
        // delegate after construction.
        this.launchSourceProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.NONE_VALUE());
        this.installIdProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.installId(installStore));
        // Seeded from the settings' selected region. Later changes arrive through
        // observeRegionChanges, which passes the new Region directly instead of re-reading
        // settings.
        this.selectedRegionProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.regionId(settings.getSelectedRegion()));
        this.selectedSubregionProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.subregionId(cityManager));
        // Delegates from here through phoneVerified, plus gender and age group below, are built
        // from userStore. The user subscription recomputes all of them together.
        this.loggedInProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.loggedIn(userStore));
        this.paymentAddedProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.paymentMethodRequirement(userStore));
        this.accountCreditVoucherProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.hasPrePayMethod(userStore));
        this.creditVoucherBalanceProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.prePayBalance(userStore));
        this.idVerifiedProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.identityRequirement(userStore));
        this.licenceVerifiedProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.drivingLicence(userStore));
        this.phoneVerifiedProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.phoneNumberRequirement(userStore));
        // These eight delegates come from configStore and are all recomputed by the config-update
        // callback. analyticsEnabled is also recomputed on every user update.
        this.analyticsEnabledProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.analyticsEnabled(configStore));
        this.analyticsVersionProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.analyticsVersion(configStore));
        this.marketingEnabledProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.marketingEnabled(configStore));
        this.marketingVersionProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.marketingVersion(configStore));
        this.advertisingEnabledProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.advertisingEnabled(configStore));
        this.analysisAcceptedProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.analysisConsent(configStore));
        this.promotionAcceptedProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.promotionConsent(configStore));
        this.advertisingAcceptedProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.advertisingConsent(configStore));
        // Ride hailing and ride sharing both derive from the same booking store and are refreshed
        // as a pair by the booking observer.
        this.usedRideHailingProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.usedRideHailing(rideHailingBookingStore));
        this.usedRideSharingProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.usedRideSharing(rideHailingBookingStore));
        // The four sharing-usage delegates come from vehicleSharingBookingStore. They are
        // recomputed one at a time, chosen by the vehicle type the store reports.
        this.usedCarSharingProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.usedCarSharing(vehicleSharingBookingStore));
        this.usedScooterSharingProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.usedScooterSharing(vehicleSharingBookingStore));
        this.usedKickScooterSharingProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.usedKickScooterSharing(vehicleSharingBookingStore));
        this.usedBikeSharingProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.usedBikeSharing(vehicleSharingBookingStore));
        // Recomputed from ticketStore each time its activation listener fires.
        this.activatedTicketProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.activatedTicket(ticketStore));
        // Seeded from sessionTracker through scaledAmount and recomputed the same way by the
        // first-open subscription.
        this.firstOpenVersionProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.scaledAmount(sessionTracker));
        // Recomputed from the provider after each config activation, right after the dispatcher's
        // remote config is refreshed.
        this.abFlagsProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.abTestGroups(remoteConfigProvider));
        // Re-read from the same context only when an activity is created.
        this.locationPermissionGrantedProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.locationPermission(context));
        this.genderProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.genderLabel(userStore));
        this.ageGroupProperty = UserAttributesKt.observedProperty(this.analyticsDispatcher, UserAttributesKt.ageRange(userStore));
    }

    /**
     * Each accessor below forwards to its delegate with the descriptor slot of the same name and
     * casts the result to the expected ScreenTrackingData subtype. A delegate holding another type
     * would make the cast throw ClassCastException. Launch source has a getter only.
     */
    private final ScreenTrackingData.LaunchSource getLaunchSource() {
        return (ScreenTrackingData.LaunchSource) this.launchSourceProperty.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Read-only, matching its descriptor at slot 1. No setter exists, so the install id tracked is
     * always the one read in the constructor.
     */
    private final ScreenTrackingData.InstallId getInstallId() {
        return (ScreenTrackingData.InstallId) this.installIdProperty.getValue(this, $$delegatedProperties[1]);
    }

    private final ScreenTrackingData.Region getSelectedRegion() {
        return (ScreenTrackingData.Region) this.selectedRegionProperty.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * Setters are called only from the callbacks registered in startTracking. Each passes the new
     * value to its delegate, which was built with the dispatcher.
     */
    private final void setSelectedRegion(ScreenTrackingData.Region selectedRegion) {
        this.selectedRegionProperty.setValue(this, $$delegatedProperties[2], selectedRegion);
    }

    private final ScreenTrackingData.Subregion getSelectedSubregion() {
        return (ScreenTrackingData.Subregion) this.selectedSubregionProperty.getValue(this, $$delegatedProperties[3]);
    }

    private final void setSelectedSubregion(ScreenTrackingData.Subregion selectedSubregion) {
        this.selectedSubregionProperty.setValue(this, $$delegatedProperties[3], selectedSubregion);
    }

    private final ScreenTrackingData.LoggedIn getLoggedIn() {
        return (ScreenTrackingData.LoggedIn) this.loggedInProperty.getValue(this, $$delegatedProperties[4]);
    }

    private final void setLoggedIn(ScreenTrackingData.LoggedIn loggedIn) {
        this.loggedInProperty.setValue(this, $$delegatedProperties[4], loggedIn);
    }

    private final ScreenTrackingData.PaymentAdded getPaymentAdded() {
        return (ScreenTrackingData.PaymentAdded) this.paymentAddedProperty.getValue(this, $$delegatedProperties[5]);
    }

    private final void setPaymentAdded(ScreenTrackingData.PaymentAdded paymentAdded) {
        this.paymentAddedProperty.setValue(this, $$delegatedProperties[5], paymentAdded);
    }

    private final ScreenTrackingData.AccountCreditVoucher getAccountCreditVoucher() {
        return (ScreenTrackingData.AccountCreditVoucher) this.accountCreditVoucherProperty.getValue(this, $$delegatedProperties[6]);
    }

    private final void setAccountCreditVoucher(ScreenTrackingData.AccountCreditVoucher accountCreditVoucher) {
        this.accountCreditVoucherProperty.setValue(this, $$delegatedProperties[6], accountCreditVoucher);
    }

    private final ScreenTrackingData.CreditVoucherBalance getCreditVoucherBalance() {
        return (ScreenTrackingData.CreditVoucherBalance) this.creditVoucherBalanceProperty.getValue(this, $$delegatedProperties[7]);
    }

    private final void setCreditVoucherBalance(ScreenTrackingData.CreditVoucherBalance creditVoucherBalance) {
        this.creditVoucherBalanceProperty.setValue(this, $$delegatedProperties[7], creditVoucherBalance);
    }

    private final ScreenTrackingData.IdVerified getIdVerified() {
        return (ScreenTrackingData.IdVerified) this.idVerifiedProperty.getValue(this, $$delegatedProperties[8]);
    }

    private final void setIdVerified(ScreenTrackingData.IdVerified idVerified) {
        this.idVerifiedProperty.setValue(this, $$delegatedProperties[8], idVerified);
    }

    private final ScreenTrackingData.LicenceVerified getLicenceVerified() {
        return (ScreenTrackingData.LicenceVerified) this.licenceVerifiedProperty.getValue(this, $$delegatedProperties[9]);
    }

    private final void setLicenceVerified(ScreenTrackingData.LicenceVerified licenceVerified) {
        this.licenceVerifiedProperty.setValue(this, $$delegatedProperties[9], licenceVerified);
    }

    private final ScreenTrackingData.PhoneVerified getPhoneVerified() {
        return (ScreenTrackingData.PhoneVerified) this.phoneVerifiedProperty.getValue(this, $$delegatedProperties[10]);
    }

    private final void setPhoneVerified(ScreenTrackingData.PhoneVerified phoneVerified) {
        this.phoneVerifiedProperty.setValue(this, $$delegatedProperties[10], phoneVerified);
    }

    /**
     * Slots 11 to 18 hold the analytics, marketing, advertising and consent attributes, in the
     * same order the constructor seeds them.
     */
    private final ScreenTrackingData.FirebaseAnalyticsEnabled getAnalyticsEnabled() {
        return (ScreenTrackingData.FirebaseAnalyticsEnabled) this.analyticsEnabledProperty.getValue(this, $$delegatedProperties[11]);
    }

    private final void setAnalyticsEnabled(ScreenTrackingData.FirebaseAnalyticsEnabled analyticsEnabled) {
        this.analyticsEnabledProperty.setValue(this, $$delegatedProperties[11], analyticsEnabled);
    }

    private final ScreenTrackingData.FirebaseAnalyticsVersion getAnalyticsVersion() {
        return (ScreenTrackingData.FirebaseAnalyticsVersion) this.analyticsVersionProperty.getValue(this, $$delegatedProperties[12]);
    }

    private final void setAnalyticsVersion(ScreenTrackingData.FirebaseAnalyticsVersion analyticsVersion) {
        this.analyticsVersionProperty.setValue(this, $$delegatedProperties[12], analyticsVersion);
    }

    private final ScreenTrackingData.FirebaseMarketingEnabled getMarketingEnabled() {
        return (ScreenTrackingData.FirebaseMarketingEnabled) this.marketingEnabledProperty.getValue(this, $$delegatedProperties[13]);
    }

    private final void setMarketingEnabled(ScreenTrackingData.FirebaseMarketingEnabled marketingEnabled) {
        this.marketingEnabledProperty.setValue(this, $$delegatedProperties[13], marketingEnabled);
    }

    private final ScreenTrackingData.FirebaseMarketingVersion getMarketingVersion() {
        return (ScreenTrackingData.FirebaseMarketingVersion) this.marketingVersionProperty.getValue(this, $$delegatedProperties[14]);
    }

    private final void setMarketingVersion(ScreenTrackingData.FirebaseMarketingVersion marketingVersion) {
        this.marketingVersionProperty.setValue(this, $$delegatedProperties[14], marketingVersion);
    }

    private final ScreenTrackingData.FirebaseAdvertisingEnabled getAdvertisingEnabled() {
        return (ScreenTrackingData.FirebaseAdvertisingEnabled) this.advertisingEnabledProperty.getValue(this, $$delegatedProperties[15]);
    }

    private final void setAdvertisingEnabled(ScreenTrackingData.FirebaseAdvertisingEnabled advertisingEnabled) {
        this.advertisingEnabledProperty.setValue(this, $$delegatedProperties[15], advertisingEnabled);
    }

    private final ScreenTrackingData.AnalysisAccepted getAnalysisAccepted() {
        return (ScreenTrackingData.AnalysisAccepted) this.analysisAcceptedProperty.getValue(this, $$delegatedProperties[16]);
    }

    private final void setAnalysisAccepted(ScreenTrackingData.AnalysisAccepted analysisAccepted) {
        this.analysisAcceptedProperty.setValue(this, $$delegatedProperties[16], analysisAccepted);
    }

    private final ScreenTrackingData.PromotionAccepted getPromotionAccepted() {
        return (ScreenTrackingData.PromotionAccepted) this.promotionAcceptedProperty.getValue(this, $$delegatedProperties[17]);
    }

    private final void setPromotionAccepted(ScreenTrackingData.PromotionAccepted promotionAccepted) {
        this.promotionAcceptedProperty.setValue(this, $$delegatedProperties[17], promotionAccepted);
    }

    private final ScreenTrackingData.AdvertisingAccepted getAdvertisingAccepted() {
        return (ScreenTrackingData.AdvertisingAccepted) this.advertisingAcceptedProperty.getValue(this, $$delegatedProperties[18]);
    }

    private final void setAdvertisingAccepted(ScreenTrackingData.AdvertisingAccepted advertisingAccepted) {
        this.advertisingAcceptedProperty.setValue(this, $$delegatedProperties[18], advertisingAccepted);
    }

    /**
     * Slot 19; the booking observer writes it just after ride sharing.
     */
    private final ScreenTrackingData.UsedRideHailing getUsedRideHailing() {
        return (ScreenTrackingData.UsedRideHailing) this.usedRideHailingProperty.getValue(this, $$delegatedProperties[19]);
    }

    private final void setUsedRideHailing(ScreenTrackingData.UsedRideHailing usedRideHailing) {
        this.usedRideHailingProperty.setValue(this, $$delegatedProperties[19], usedRideHailing);
    }

    /**
     * Slot 20 has no getter here. This setter, called from the booking observer, is the only code
     * that touches the ride-sharing delegate after construction.
     */
    private final void setUsedRideSharing(ScreenTrackingData.UsedRideSharing usedRideSharing) {
        this.usedRideSharingProperty.setValue(this, $$delegatedProperties[20], usedRideSharing);
    }

    private final ScreenTrackingData.UsedCarSharing getUsedCarSharing() {
        return (ScreenTrackingData.UsedCarSharing) this.usedCarSharingProperty.getValue(this, $$delegatedProperties[21]);
    }

    private final void setUsedCarSharing(ScreenTrackingData.UsedCarSharing usedCarSharing) {
        this.usedCarSharingProperty.setValue(this, $$delegatedProperties[21], usedCarSharing);
    }

    private final ScreenTrackingData.UsedScooterSharing getUsedScooterSharing() {
        return (ScreenTrackingData.UsedScooterSharing) this.usedScooterSharingProperty.getValue(this, $$delegatedProperties[22]);
    }

    private final void setUsedScooterSharing(ScreenTrackingData.UsedScooterSharing usedScooterSharing) {
        this.usedScooterSharingProperty.setValue(this, $$delegatedProperties[22], usedScooterSharing);
    }

    private final ScreenTrackingData.UsedKickScooterSharing getUsedKickScooterSharing() {
        return (ScreenTrackingData.UsedKickScooterSharing) this.usedKickScooterSharingProperty.getValue(this, $$delegatedProperties[23]);
    }

    private final void setUsedKickScooterSharing(ScreenTrackingData.UsedKickScooterSharing usedKickScooterSharing) {
        this.usedKickScooterSharingProperty.setValue(this, $$delegatedProperties[23], usedKickScooterSharing);
    }

    private final ScreenTrackingData.UsedBikeSharing getUsedBikeSharing() {
        return (ScreenTrackingData.UsedBikeSharing) this.usedBikeSharingProperty.getValue(this, $$delegatedProperties[24]);
    }

    private final void setUsedBikeSharing(ScreenTrackingData.UsedBikeSharing usedBikeSharing) {
        this.usedBikeSharingProperty.setValue(this, $$delegatedProperties[24], usedBikeSharing);
    }

    /**
     * Slot 25; written only by the ticket activation listener.
     */
    private final ScreenTrackingData.ActivatedTicket getActivatedTicket() {
        return (ScreenTrackingData.ActivatedTicket) this.activatedTicketProperty.getValue(this, $$delegatedProperties[25]);
    }

    private final void setActivatedTicket(ScreenTrackingData.ActivatedTicket activatedTicket) {
        this.activatedTicketProperty.setValue(this, $$delegatedProperties[25], activatedTicket);
    }

    private final ScreenTrackingData.FirstOpenVersion getFirstOpenVersion() {
        return (ScreenTrackingData.FirstOpenVersion) this.firstOpenVersionProperty.getValue(this, $$delegatedProperties[26]);
    }

    private final void setFirstOpenVersion(ScreenTrackingData.FirstOpenVersion firstOpenVersion) {
        this.firstOpenVersionProperty.setValue(this, $$delegatedProperties[26], firstOpenVersion);
    }

    private final ScreenTrackingData.AbFlags getAbFlags() {
        return (ScreenTrackingData.AbFlags) this.abFlagsProperty.getValue(this, $$delegatedProperties[27]);
    }

    private final void setAbFlags(ScreenTrackingData.AbFlags abFlags) {
        this.abFlagsProperty.setValue(this, $$delegatedProperties[27], abFlags);
    }

    /**
     * Slot 28; written from the activity-created callback with a fresh permission reading taken
     * from the stored context.
     */
    private final ScreenTrackingData.LocationPermissionGranted getLocationPermissionGranted() {
        return (ScreenTrackingData.LocationPermissionGranted) this.locationPermissionGrantedProperty.getValue(this, $$delegatedProperties[28]);
    }

    private final void setLocationPermissionGranted(ScreenTrackingData.LocationPermissionGranted locationPermissionGranted) {
        this.locationPermissionGrantedProperty.setValue(this, $$delegatedProperties[28], locationPermissionGranted);
    }

    private final ScreenTrackingData.Gender getGender() {
        return (ScreenTrackingData.Gender) this.genderProperty.getValue(this, $$delegatedProperties[29]);
    }

    private final void setGender(ScreenTrackingData.Gender gender) {
        this.genderProperty.setValue(this, $$delegatedProperties[29], gender);
    }

    /**
     * Slot 30 is the last descriptor. A new attribute would take slot 31, and its entry must be
     * appended to $$delegatedProperties in that position.
     */
    private final ScreenTrackingData.AgeGroup getAgeGroup() {
        return (ScreenTrackingData.AgeGroup) this.ageGroupProperty.getValue(this, $$delegatedProperties[30]);
    }

    private final void setAgeGroup(ScreenTrackingData.AgeGroup ageGroup) {
        this.ageGroupProperty.setValue(this, $$delegatedProperties[30], ageGroup);
    }

    // Hands the provider's current remote config to the analytics dispatcher.
    private static final void updateRemoteConfig(UserPropertyTracker tracker) {
        // Reads the full flag set from the provider at the moment of the call. A call made after
        // an activation therefore passes the activated values.
        tracker.analyticsDispatcher.setRemoteConfig(AbFlagProvider.AbFlagProviderDefaults.getAllAbFlags(tracker.remoteConfigProvider, null, 1, null));
    }

    /**
     * Nothing here guards against a second call. Calling it again re-tracks the current values and
     * repeats every registration call below.
     */
    public final void startTracking() {
        // Tracks deviceInfo and then each listed delegate value, with one track call per entry in
        // list order. On the first call these are the values seeded in the constructor, because
        // the setters run only inside the callbacks registered further down.
        for (ScreenTrackingData screenTrackingData : CollectionUtils.listOf(new ScreenTrackingData[]{this.deviceInfo, getLaunchSource(), getInstallId(), getSelectedRegion(), getSelectedSubregion(), getLoggedIn(), getPhoneVerified(), getPaymentAdded(), getAccountCreditVoucher(), getCreditVoucherBalance(), getIdVerified(), getLicenceVerified(), getAnalyticsEnabled(), getAnalyticsVersion(), getMarketingEnabled(), getMarketingVersion(), getAdvertisingEnabled(), getAnalysisAccepted(), getPromotionAccepted(), getAdvertisingAccepted(), getUsedRideHailing(), getUsedBikeSharing(), getUsedCarSharing(), getUsedScooterSharing(), getUsedKickScooterSharing(), getActivatedTicket(), getFirstOpenVersion(), getAbFlags(), getLocationPermissionGranted(), getGender(), getAgeGroup()})) {
            this.analyticsDispatcher.track(screenTrackingData);
        }
        // Only activity creation refreshes the location permission; the started and destroyed
        // hooks just call the interface defaults. A permission change while an activity is already
        // open is picked up when the next activity is created.
        this.lifecycleManager.addListener(new ActivityLifecycleListener() {
            @Override
            public void onActivityStarted(Activity activity) {
                ActivityLifecycleListener.DefaultImpls.onActivityStarted(this, activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityLifecycleListener.DefaultImpls.onActivityDestroyed(this, activity);
            }

            @Override
            public void onActivityCreated(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                UserPropertyTracker userPropertyTracker = UserPropertyTracker.this;
                userPropertyTracker.setLocationPermissionGranted(UserAttributesKt.locationPermission(userPropertyTracker.context));
            }
        });
        // Identifies the current user once, up front. The user subscription below repeats identify
        // after each update.
        this.analyticsDispatcher.identify(this.userStore.getUser());
        UserUpdateKt.subscribe$default(this.userStore, null, new Function1<User, Unit>() {
            @Override
            public Unit invoke(User user) {
                // analyticsEnabled is re-read from configStore here as well as in the config
                // callback, so a user change also refreshes it.
                UserPropertyTracker.this.setAnalyticsEnabled(UserAttributesKt.analyticsEnabled(UserPropertyTracker.this.configStore));
                UserPropertyTracker.this.setLoggedIn(UserAttributesKt.loggedIn(UserPropertyTracker.this.userStore));
                UserPropertyTracker.this.setPaymentAdded(UserAttributesKt.paymentMethodRequirement(UserPropertyTracker.this.userStore));
                UserPropertyTracker.this.setAccountCreditVoucher(UserAttributesKt.hasPrePayMethod(UserPropertyTracker.this.userStore));
                UserPropertyTracker.this.setCreditVoucherBalance(UserAttributesKt.prePayBalance(UserPropertyTracker.this.userStore));
                UserPropertyTracker.this.setIdVerified(UserAttributesKt.identityRequirement(UserPropertyTracker.this.userStore));
                UserPropertyTracker.this.setLicenceVerified(UserAttributesKt.drivingLicence(UserPropertyTracker.this.userStore));
                UserPropertyTracker.this.setPhoneVerified(UserAttributesKt.phoneNumberRequirement(UserPropertyTracker.this.userStore));
                UserPropertyTracker.this.setGender(UserAttributesKt.genderLabel(UserPropertyTracker.this.userStore));
                UserPropertyTracker.this.setAgeGroup(UserAttributesKt.ageRange(UserPropertyTracker.this.userStore));
                // identify runs after the property setters, so the new user's properties are
                // written before the identity is passed on.
                UserPropertyTracker.this.analyticsDispatcher.identify(UserPropertyTracker.this.userStore.getUser());
                return Unit.INSTANCE;
            }
        }, 1, null);
        SettingsListener.observeRegionChanges(this.settings, new Function1<Region, Unit>() {
            @Override
            public Unit invoke(Region region) {
                // The region comes in as the callback argument and is converted directly. The
                // subregion, by contrast, is re-read from cityManager.
                Intrinsics.checkNotNullParameter(region, "region");
                UserPropertyTracker.this.setSelectedRegion(UserAttributesKt.regionId(region));
                return Unit.INSTANCE;
            }
        });
        Cities.subscribeToCitySelection(this.cityManager, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The callback carries no argument, so the current subregion is re-read from
                // cityManager on each selection.
                UserPropertyTracker.this.setSelectedSubregion(UserAttributesKt.subregionId(UserPropertyTracker.this.cityManager));
                return Unit.INSTANCE;
            }
        });
        Times.subscribeOnFirstOpen(this.sessionTracker, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Recomputes the first-open value from sessionTracker with the same call the
                // constructor used to seed it.
                UserPropertyTracker.this.setFirstOpenVersion(UserAttributesKt.scaledAmount(UserPropertyTracker.this.sessionTracker));
                return Unit.INSTANCE;
            }
        });
        ConfigExtensionsKt.subscribeConfigUpdates(this.configStore, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Recomputes all eight config-derived attributes on any config update, even if
                // only one of them changed.
                UserPropertyTracker.this.setAnalyticsEnabled(UserAttributesKt.analyticsEnabled(UserPropertyTracker.this.configStore));
                UserPropertyTracker.this.setAnalyticsVersion(UserAttributesKt.analyticsVersion(UserPropertyTracker.this.configStore));
                UserPropertyTracker.this.setMarketingEnabled(UserAttributesKt.marketingEnabled(UserPropertyTracker.this.configStore));
                UserPropertyTracker.this.setMarketingVersion(UserAttributesKt.marketingVersion(UserPropertyTracker.this.configStore));
                UserPropertyTracker.this.setAdvertisingEnabled(UserAttributesKt.advertisingEnabled(UserPropertyTracker.this.configStore));
                UserPropertyTracker.this.setAnalysisAccepted(UserAttributesKt.analysisConsent(UserPropertyTracker.this.configStore));
                UserPropertyTracker.this.setPromotionAccepted(UserAttributesKt.promotionConsent(UserPropertyTracker.this.configStore));
                UserPropertyTracker.this.setAdvertisingAccepted(UserAttributesKt.advertisingConsent(UserPropertyTracker.this.configStore));
                return Unit.INSTANCE;
            }
        });
        // Pushes the current flags before subscribing, so the dispatcher holds remote config even
        // if no activation ever fires.
        updateRemoteConfig(this);
        ConfigListenerKt.observeConfigActivation(this.remoteConfigProvider, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                updateRemoteConfig(UserPropertyTracker.this);
                // The remote config is pushed to the dispatcher before the abFlags property is
                // written.
                UserPropertyTracker.this.setAbFlags(UserAttributesKt.abTestGroups(UserPropertyTracker.this.remoteConfigProvider));
                return Unit.INSTANCE;
            }
        });
        this.vehicleSharingBookingStore.setVehicleTypeListener(new Function1<VehicleType, Unit>() {
            @Override
            public Unit invoke(VehicleType vehicleType) {
                // A null type throws here, before the switch, which would otherwise throw on a
                // null enum value.
                Intrinsics.checkNotNullParameter(vehicleType, "type");
                // Only the sharing type named by the event is recomputed. For example, a CAR event
                // refreshes usedCarSharing and leaves bike, scooter and kick-scooter untouched.
                // Any other VehicleType falls to default and changes nothing.
                switch (vehicleType) {
                    case BIKE:
                        UserPropertyTracker.this.setUsedBikeSharing(UserAttributesKt.usedBikeSharing(UserPropertyTracker.this.vehicleSharingBookingStore));
                        break;
                    case CAR:
                        UserPropertyTracker.this.setUsedCarSharing(UserAttributesKt.usedCarSharing(UserPropertyTracker.this.vehicleSharingBookingStore));
                        break;
                    case SCOOTER:
                        UserPropertyTracker.this.setUsedScooterSharing(UserAttributesKt.usedScooterSharing(UserPropertyTracker.this.vehicleSharingBookingStore));
                        break;
                    case KICK_SCOOTER:
                        UserPropertyTracker.this.setUsedKickScooterSharing(UserAttributesKt.usedKickScooterSharing(UserPropertyTracker.this.vehicleSharingBookingStore));
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
        });
        this.ticketStore.setActivationListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Re-reads the activated-ticket state from ticketStore on each activation.
                UserPropertyTracker.this.setActivatedTicket(UserAttributesKt.activatedTicket(UserPropertyTracker.this.ticketStore));
                return Unit.INSTANCE;
            }
        });
        OnDemandRequestsKt.observeBookings(this.rideHailingBookingStore, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Any booking change recomputes both attributes, ride sharing first and then ride
                // hailing, from the same store.
                UserPropertyTracker.this.setUsedRideSharing(UserAttributesKt.usedRideSharing(UserPropertyTracker.this.rideHailingBookingStore));
                UserPropertyTracker.this.setUsedRideHailing(UserAttributesKt.usedRideHailing(UserPropertyTracker.this.rideHailingBookingStore));
                return Unit.INSTANCE;
            }
        });
    }
}
