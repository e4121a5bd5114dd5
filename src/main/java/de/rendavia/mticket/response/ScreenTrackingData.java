/*
 * Models analytics user properties as a closed family of name/value pairs: each nested subclass
 * fixes one snake_case property name in its super() call and takes only the value from the caller.
 * The private constructor means only classes nested here can extend the type, so the set of names
 * is fixed by this file. Consumers read getName() and getValue() with no subclass-specific code,
 * except for AbFlags, which also keeps its flags as a list. toString renders the pair, e.g. new
 * Language("de") prints UserProperty(language:de).
 */
package de.rendavia.mticket.response;

import java.util.List;

/**
 * A user property, stored as a key and its value.
 */
public abstract class ScreenTrackingData {

    /**
     * Always one of the literals passed by the nested subclasses; no caller supplies it.
     */
    private final String name;
    /**
     * May be null for the subclasses that run no null check, such as Region and Subregion.
     */
    private final String value;

    /**
     * Only the nested subclasses can reach this constructor; it stores the pair without validating
     * either part.
     */
    private ScreenTrackingData(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Nothing is escaped, so a value that itself contains ':' gives a string whose separator
        // is ambiguous.
        return "UserProperty(" + name + ":" + value + ")";
    }

    public static final class LaunchSource extends ScreenTrackingData {

        public LaunchSource(String value) {
            // The name and value are stored by super() before the null check below runs; every
            // subclass that checks its value uses this same order.
            super("launch_source", value);
            // Only the value is checked; the name is a literal and cannot be null.
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class Language extends ScreenTrackingData {

        public Language(String value) {
            super("language", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class Region extends ScreenTrackingData {

        /**
         * Unlike most subclasses, Region runs no null check, so a null value is stored and
         * toString prints it as "null".
         */
        public Region(String value) {
            super("region_id", value);
        }
    }

    public static final class Subregion extends ScreenTrackingData {

        /**
         * Subregion also accepts null without a check.
         */
        public Subregion(String value) {
            super("subregion_id", value);
        }
    }

    public static final class LoggedIn extends ScreenTrackingData {

        public LoggedIn(String value) {
            super("logged_in", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class PhoneVerified extends ScreenTrackingData {

        public PhoneVerified(String value) {
            super("phone_verified", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class PaymentAdded extends ScreenTrackingData {

        public PaymentAdded(String value) {
            super("payment_added", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class IdVerified extends ScreenTrackingData {

        public IdVerified(String value) {
            super("id_verified", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class LicenceVerified extends ScreenTrackingData {

        public LicenceVerified(String value) {
            super("licence_verified", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class FirebaseAnalyticsEnabled extends ScreenTrackingData {

        // The flag is accepted but not stored.
        public FirebaseAnalyticsEnabled(String value, boolean canDowngradeProperty) {
            super("firebase_analytics_enabled", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class FirebaseAnalyticsVersion extends ScreenTrackingData {

        /**
         * Like FirebaseMarketingVersion and FirstOpenVersion, this constructor runs no null check,
         * so a null value passes through unchanged.
         */
        public FirebaseAnalyticsVersion(String value) {
            super("firebase_analytics_version", value);
        }
    }

    public static final class FirebaseMarketingEnabled extends ScreenTrackingData {

        public FirebaseMarketingEnabled(String value) {
            super("firebase_marketing_enabled", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class FirebaseMarketingVersion extends ScreenTrackingData {

        public FirebaseMarketingVersion(String value) {
            super("firebase_marketing_version", value);
        }
    }

    public static final class FirebaseAdvertisingEnabled extends ScreenTrackingData {

        public FirebaseAdvertisingEnabled(String value) {
            super("firebase_advertising_enabled", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class AnalysisAccepted extends ScreenTrackingData {

        public AnalysisAccepted(String value) {
            super("analysis_accepted", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class PromotionAccepted extends ScreenTrackingData {

        public PromotionAccepted(String value) {
            super("promotion_accepted", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class AccountCreditVoucher extends ScreenTrackingData {

        public AccountCreditVoucher(String value) {
            super("account_credit_voucher", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class CreditVoucherBalance extends ScreenTrackingData {

        public CreditVoucherBalance(String value) {
            super("credit_voucher_balance", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class AdvertisingAccepted extends ScreenTrackingData {

        public AdvertisingAccepted(String value) {
            super("advertising_accepted", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class UsedRideSharing extends ScreenTrackingData {

        public UsedRideSharing(String value) {
            super("used_ride_sharing", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class UsedRideHailing extends ScreenTrackingData {

        public UsedRideHailing(String value) {
            super("used_ride_hailing", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class UsedCarSharing extends ScreenTrackingData {

        public UsedCarSharing(String value) {
            super("used_car_sharing", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class UsedBikeSharing extends ScreenTrackingData {

        public UsedBikeSharing(String value) {
            super("used_bike_sharing", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class UsedScooterSharing extends ScreenTrackingData {

        public UsedScooterSharing(String value) {
            super("used_scooter_sharing", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class UsedKickScooterSharing extends ScreenTrackingData {

        public UsedKickScooterSharing(String value) {
            super("used_kick_scooter_sharing", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class ActivatedTicket extends ScreenTrackingData {

        public ActivatedTicket(String value) {
            super("activated_ticket", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class FirstOpenVersion extends ScreenTrackingData {

        public FirstOpenVersion(String value) {
            super("first_open_version", value);
        }
    }

    public static final class InstallId extends ScreenTrackingData {

        public InstallId(String value) {
            super("install_id", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    /**
     * The known AB flags, both as a list and joined with commas; the joined form is the property value.
     */
    public static final class AbFlags extends ScreenTrackingData {

        /**
         * Holds the same string that getValue() returns, because the constructor also passes it to
         * super() as the property value.
         */
        private final String joinedFlags;
        /**
         * The constructor keeps this list as given and never compares it with joinedFlags; keeping
         * the two in step, e.g. [a, b] with "a,b", is up to the caller.
         */
        private final List<String> flags;

        public AbFlags(String knownFlagsCommaJoined, List<String> knownFlags) {
            // ab_flags carries the joined string, so for flags a and b toString shows
            // UserProperty(ab_flags:a,b).
            super("ab_flags", knownFlagsCommaJoined);
            Intrinsics.checkNotNullParameter(knownFlagsCommaJoined, "knownFlagsCommaJoined");
            Intrinsics.checkNotNullParameter(knownFlags, "knownFlags");
            this.joinedFlags = knownFlagsCommaJoined;
            this.flags = knownFlags;
        }

        /**
         * Returns the list reference that was passed to the constructor, not a copy.
         */
        public final List<String> getFlags() {
            return flags;
        }

        public final String getJoinedFlags() {
            return joinedFlags;
        }
    }

    public static final class LocationPermissionGranted extends ScreenTrackingData {

        public LocationPermissionGranted(String value) {
            super("location_permission_granted", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class Gender extends ScreenTrackingData {

        public Gender(String value) {
            super("gender", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }

    public static final class AgeGroup extends ScreenTrackingData {

        public AgeGroup(String value) {
            super("age_group", value);
            Intrinsics.checkNotNullParameter(value, "value");
        }
    }
}
