/*
 * Turns the state of several app stores (terms configuration, user session, city, A/B flags,
 * tickets, bookings, usage status, location permission) into ScreenTrackingData attribute values,
 * mostly as "Yes"/"No" text. Private build methods each read one source and construct a new value,
 * the public methods below forward to them one to one, and NONE_VALUE hands out a single shared
 * LaunchSource. A missing user, profile, config, requirement or city is handled with null checks,
 * and for most yes/no attributes missing data is reported the same as false. observedProperty
 * wraps an attribute in a ReadWriteProperty that reports each changed value to an
 * AnalyticsDispatcher. The only static state is the NONE constant and the gender lookup table in
 * WhenMappings.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;

import com.vallato.core.model.City;
import com.vallato.core.model.Config;
import com.vallato.core.model.Gender;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.PrePay;
import com.vallato.core.model.Profile;
import com.vallato.core.model.Region;
import com.vallato.core.model.Requirement;
import com.vallato.core.model.Term;
import com.vallato.core.model.TermType;
import com.vallato.core.model.User;
import com.vallato.core.model.UserRequirements;
import com.vallato.pt.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class UserAttributesKt {
    /**
     * Created once when the class loads; NONE_VALUE returns this very instance on every call, so
     * all callers share one object rather than receiving equal copies.
     */
    private static final ScreenTrackingData.LaunchSource NONE = new ScreenTrackingData.LaunchSource("none");

    /**
     * Only Boolean.TRUE yields "Yes"; both false and null yield "No", so an absent user or config
     * cannot be told apart from an explicit false in the tracked text.
     */
    private static final String yesNo(Boolean bool) {
        return Intrinsics.areEqual(bool, Boolean.TRUE) ? "Yes" : "No";
    }

    /**
     * Finds the ADVERTISING term in the current config and reports its accepted flag. There are
     * three outcomes: no config or a null terms list gives null, a list without an ADVERTISING
     * term gives false, and a matching term gives its own flag; yesNo turns the first two into
     * "No".
     */
    private static final ScreenTrackingData.AdvertisingAccepted buildAdvertisingConsent(TermsConfigStore termsConfigStore) {
        Boolean z;
        Config config = termsConfigStore.getConfig();
        if (config != null) {
            Iterable terms = config.getTerms();
            if (terms != null) {
                Object match = null;
                Iterator it = terms.iterator();
                // Linear search that stops at the first matching term, so if the list held several
                // ADVERTISING terms only the earliest one's accepted flag would count; an empty
                // list ends the loop at once with match still null.
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (((Term) next).getType() == TermType.ADVERTISING) {
                            match = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                Term term = (Term) match;
                z = Boolean.valueOf(term != null ? term.getAccepted() : false);
            } else {
                z = null;
            }
        } else {
            z = null;
        }
        return new ScreenTrackingData.AdvertisingAccepted(yesNo(z));
    }

    /**
     * Reads the store's own advertising flag instead of searching the config's terms, so this
     * attribute and the AdvertisingAccepted attribute come from different sources.
     */
    private static final ScreenTrackingData.FirebaseAdvertisingEnabled buildAdvertisingEnabled(TermsConfigStore termsConfigStore) {
        return new ScreenTrackingData.FirebaseAdvertisingEnabled(yesNo(Boolean.valueOf(termsConfigStore.getAdvertisingEnabled())));
    }

    /**
     * Passes the store's value through unchanged, with no yes/no conversion and no null handling.
     */
    private static final ScreenTrackingData.InstallId buildApplicationContext(InstallStore applicationContextHolder) {
        return new ScreenTrackingData.InstallId(applicationContextHolder.getValue());
    }

    /**
     * Same search and the same three outcomes as buildAdvertisingConsent, but matching
     * TermType.ANALYSIS; a change to how terms are matched there should be mirrored here and in
     * buildPromotionConsent.
     */
    private static final ScreenTrackingData.AnalysisAccepted buildAnalysisConsent(TermsConfigStore termsConfigStore) {
        Boolean z;
        Config config = termsConfigStore.getConfig();
        if (config != null) {
            Iterable terms = config.getTerms();
            if (terms != null) {
                Object match = null;
                Iterator it = terms.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (((Term) next).getType() == TermType.ANALYSIS) {
                            match = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                Term term = (Term) match;
                z = Boolean.valueOf(term != null ? term.getAccepted() : false);
            } else {
                z = null;
            }
        } else {
            z = null;
        }
        return new ScreenTrackingData.AnalysisAccepted(yesNo(z));
    }

    /**
     * Carries the flag twice, as "Yes"/"No" text and as the raw Boolean;
     * getAnalyticsTrackingEnabled is called once for each argument, so the two come from separate
     * reads of the store.
     */
    private static final ScreenTrackingData.FirebaseAnalyticsEnabled buildAnalyticsTrackingEnabled(TermsConfigStore termsConfigStore) {
        return new ScreenTrackingData.FirebaseAnalyticsEnabled(yesNo(Boolean.valueOf(termsConfigStore.getAnalyticsTrackingEnabled())), Boolean.valueOf(termsConfigStore.getAnalyticsTrackingEnabled()));
    }

    /**
     * The version is forwarded as the store returns it, without conversion.
     */
    private static final ScreenTrackingData.FirebaseAnalyticsVersion buildAnalyticsTrackingVersion(TermsConfigStore termsConfigStore) {
        return new ScreenTrackingData.FirebaseAnalyticsVersion(termsConfigStore.getAnalyticsTrackingVersion());
    }

    private static final ScreenTrackingData.LoggedIn buildLoggedIn(UserSession userSession) {
        return new ScreenTrackingData.LoggedIn(yesNo(Boolean.valueOf(userSession.isLoggedIn())));
    }

    /**
     * The value comes from the Android string resource API_LANGUAGE, so it follows whatever
     * resource qualifiers the context resolves; the following check fails fast with an exception
     * if getString returns null.
     */
    private static final ScreenTrackingData.Language buildApiLanguage(Context context) {
        String string = context.getString(R.string.API_LANGUAGE);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.API_LANGUAGE)");
        return new ScreenTrackingData.Language(string);
    }

    private static final ScreenTrackingData.FirebaseMarketingEnabled buildMarketingEnabled(TermsConfigStore termsConfigStore) {
        return new ScreenTrackingData.FirebaseMarketingEnabled(yesNo(Boolean.valueOf(termsConfigStore.getMarketingEnabled())));
    }

    private static final ScreenTrackingData.FirebaseMarketingVersion buildMarketingVersion(TermsConfigStore termsConfigStore) {
        return new ScreenTrackingData.FirebaseMarketingVersion(termsConfigStore.getMarketingVersion());
    }

    /**
     * A null region is reported as a null id rather than a placeholder string, unlike the yes/no
     * attributes.
     */
    private static final ScreenTrackingData.Region buildRegionId(Region region) {
        return new ScreenTrackingData.Region(region != null ? region.getId() : null);
    }

    /**
     * Null when getCurrentCity returns null; otherwise whatever subregion id that city holds,
     * which may itself be null.
     */
    private static final ScreenTrackingData.Subregion buildSubregionId(CityManager cityManager) {
        City currentCity = cityManager.getCurrentCity();
        return new ScreenTrackingData.Subregion(currentCity != null ? currentCity.getSubregionId() : null);
    }

    /**
     * Same search as the two consent builders above, matching TermType.PROMOTION; missing config,
     * missing terms and an absent PROMOTION term all end as "No".
     */
    private static final ScreenTrackingData.PromotionAccepted buildPromotionConsent(TermsConfigStore termsConfigStore) {
        Boolean z;
        Config config = termsConfigStore.getConfig();
        if (config != null) {
            Iterable terms = config.getTerms();
            if (terms != null) {
                Object match = null;
                Iterator it = terms.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (((Term) next).getType() == TermType.PROMOTION) {
                            match = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                Term term = (Term) match;
                z = Boolean.valueOf(term != null ? term.getAccepted() : false);
            } else {
                z = null;
            }
        } else {
            z = null;
        }
        return new ScreenTrackingData.PromotionAccepted(yesNo(z));
    }

    /**
     * Each known flag becomes "<key after AB_>_<trimmed value>"; for example key "AB_SEARCH" with
     * value " b " gives "SEARCH_b". A key without "AB_" is kept whole because the key itself is
     * the fallback passed to substringAfter. Entries follow the map's iteration order, and AbFlags
     * receives both a string built by CollectionUtils.join with "," and the list itself.
     */
    private static final ScreenTrackingData.AbFlags buildAbTestGroups(AbFlagProvider abFlagProvider) {
        Map<String, String> knownAbFlags = AbFlagProvider.AbFlagProviderDefaults.getKnownAbFlags(abFlagProvider, null, 1, null);
        // Sized up front to the number of flags, since exactly one string is added per map entry.
        ArrayList arrayList = new ArrayList(knownAbFlags.size());
        for (Map.Entry<String, String> entry : knownAbFlags.entrySet()) {
            arrayList.add(kotlin.text.StringsKt.substringAfter(entry.getKey(), "AB_", entry.getKey()) + '_' + kotlin.text.StringsKt.trim((CharSequence) entry.getValue()).toString());
        }
        return new ScreenTrackingData.AbFlags(CollectionUtils.join(arrayList, ",", null, null, 0, null, null, 62, null), arrayList);
    }

    /**
     * Looks for any payment method whose PrePay is set: true if one is found, false for a present
     * but empty or PrePay-free list, and null when there is no user or no list. Unlike the yes/no
     * attributes, these three cases stay distinguishable in the output.
     */
    private static final ScreenTrackingData.AccountCreditVoucher buildHasPrePay(UserSession userSession) {
        User user = userSession.getUser();
        Boolean hasPrePay = null;
        if (user != null) {
            List<PaymentMethod> paymentMethods = user.getPaymentMethods();
            if (paymentMethods != null) {
                boolean found = false;
                for (PaymentMethod paymentMethod : paymentMethods) {
                    // Stops at the first method with a PrePay, because one is enough to decide the
                    // answer.
                    if (paymentMethod.getPrePay() != null) {
                        found = true;
                        break;
                    }
                }
                hasPrePay = Boolean.valueOf(found);
            }
        }
        // Reported as "true", "false" or "null" rather than Yes/No.
        return new ScreenTrackingData.AccountCreditVoucher(String.valueOf(hasPrePay));
    }

    private static final ScreenTrackingData.ActivatedTicket buildHadActiveTickets(TicketsStore ticketsStore) {
        return new ScreenTrackingData.ActivatedTicket(yesNo(Boolean.valueOf(ticketsStore.getHadActiveTickets())));
    }

    /**
     * Accessor for the shared NONE constant; it never builds a new LaunchSource.
     */
    public static final ScreenTrackingData.LaunchSource NONE_VALUE() {
        return NONE;
    }

    /**
     * Derives an age bracket from the profile's birth date. A missing user, profile or birth date,
     * a string that does not parse as "yyyy-MM-dd", and any age under 18 all give "Unspecified".
     * For example, someone whose birthday falls tomorrow and who was born 24 years ago counts 23
     * completed years and lands in "18-24".
     */
    private static final ScreenTrackingData.AgeGroup buildAgeRange(UserSession userSession) {
        Calendar calendar = null;
        Date date;
        String string;
        User user = userSession.getUser();
        if (user != null) {
            Profile profile = user.getProfile();
            if (profile != null) {
                String birthDate = profile.getBirthDate();
                if (birthDate != null) {
                    try {
                        // DateFormat.parse(String) may stop before the end of the text, so a value
                        // with trailing text such as a time part still parses from its leading
                        // date; any exception thrown while parsing is swallowed and treated as no
                        // date.
                        date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthDate);
                    } catch (Exception ignored) {
                        date = null;
                    }
                    if (date != null) {
                        // Both calendars use the default time zone, matching the zone
                        // SimpleDateFormat used when parsing, so year, month and day are read back
                        // as written.
                        calendar = Calendar.getInstance(Locale.US);
                        calendar.setTime(date);
                    }
                }
            }
        }
        if (calendar == null) {
            return new ScreenTrackingData.AgeGroup("Unspecified");
        }
        Calendar now = Calendar.getInstance(Locale.US);
        Intrinsics.checkNotNullExpressionValue(now, "now");
        // Argument order matters: now comes first and the birth date second, giving completed
        // years since birth.
        int yearsBetween = yearsBetween(now, calendar);
        string = "Unspecified";
        // The chain checks brackets from youngest upward; ages 0 to 17 match nothing and keep the
        // "Unspecified" default, the same label as a missing date.
        if (18 <= yearsBetween && yearsBetween <= 24) {
            string = "18-24";
        } else if (25 <= yearsBetween && yearsBetween <= 34) {
            string = "25-34";
        } else if (35 <= yearsBetween && yearsBetween <= 44) {
            string = "35-44";
        } else if (45 <= yearsBetween && yearsBetween <= 54) {
            string = "45-54";
        } else if (55 <= yearsBetween && yearsBetween <= 64) {
            string = "55-64";
        } else if (yearsBetween >= 65) {
            string = "65+";
        }
        return new ScreenTrackingData.AgeGroup(string);
    }

    /**
     * Packs year, zero-based month and day of month; the zero-based month is harmless because
     * months are only compared with one another.
     */
    private static final Triple<Integer, Integer, Integer> toDateTriple(Calendar calendar) {
        return new Triple<>(Integer.valueOf(calendar.get(Calendar.YEAR)), Integer.valueOf(calendar.get(Calendar.MONTH)), Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Counts completed years from the second date to the first. Example: first date in March of
     * year Y, second in July of year Y-30; the July anniversary is not reached yet, so 30 - 1 =
     * 29. A birthday on 29 February compared with 28 February of a non-leap year counts one year
     * less until 1 March. If the second date lies after the first, the result is clamped to 0.
     */
    private static final int yearsBetween(Calendar calendar, Calendar calendar2) {
        Triple<Integer, Integer, Integer> dateTriple = toDateTriple(calendar);
        int intValue = dateTriple.component1().intValue();
        int intValue2 = dateTriple.component2().intValue();
        int intValue3 = dateTriple.component3().intValue();
        Triple<Integer, Integer, Integer> dateTriple2 = toDateTriple(calendar2);
        int intValue4 = dateTriple2.component1().intValue();
        int intValue5 = dateTriple2.component2().intValue();
        int intValue6 = dateTriple2.component3().intValue();
        // One year less if the anniversary of the second date has not been reached yet
        boolean z = intValue5 > intValue2 || (intValue5 == intValue2 && intValue6 > intValue3);
        int i = intValue - intValue4;
        if (z) {
            i--;
        }
        return Math.max(0, i);
    }

    /**
     * Reports the balance of the first payment method that carries a PrePay, using the same
     * selection test as buildHasPrePay, so any further PrePay methods are ignored. With no user,
     * no list or no such method, the default 0 gives the text "0".
     */
    private static final ScreenTrackingData.CreditVoucherBalance buildPrePayBalance(UserSession userSession) {
        Object obj;
        User user = userSession.getUser();
        Number number = 0;
        if (user != null) {
            Iterable paymentMethods = user.getPaymentMethods();
            if (paymentMethods != null) {
                Iterator it = paymentMethods.iterator();
                while (true) {
                    if (it.hasNext()) {
                        obj = it.next();
                        if (((PaymentMethod) obj).getPrePay() != null) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                PaymentMethod paymentMethod = (PaymentMethod) obj;
                if (paymentMethod != null) {
                    PrePay prePay = paymentMethod.getPrePay();
                    if (prePay != null) {
                        number = prePay.getBalance();
                    }
                }
            }
        }
        return new ScreenTrackingData.CreditVoucherBalance(number.toString());
    }

    /**
     * Integer-divides the first-open version code by 1000 and reports the quotient, for example
     * 123456 gives "123"; a null code is passed on as null rather than as text.
     */
    private static final ScreenTrackingData.FirstOpenVersion buildScaledAmount(SessionTracker sessionTracker) {
        Number firstOpenVersionCode = sessionTracker.getFirstOpenVersionCode();
        return new ScreenTrackingData.FirstOpenVersion(firstOpenVersionCode != null ? String.valueOf(firstOpenVersionCode.intValue() / 1000) : null);
    }

    /**
     * Maps the profile's gender to a label through the WhenMappings table indexed by ordinal. A
     * null gender gets -1 and NOT_SPECIFIED gets 1, both giving "Unspecified"; 2, 3 and 4 give
     * Female, Male and Other. A Gender constant missing from the table reads 0 and reaches the
     * exception branch.
     */
    private static final ScreenTrackingData.Gender buildGenderLabel(UserSession userSession) {
        Gender gender = null;
        User user = userSession.getUser();
        if (user != null) {
            Profile profile = user.getProfile();
            if (profile != null) {
                gender = profile.getGender();
            }
        }
        int i = gender == null ? -1 : WhenMappings.$SwitchMap$com$trafi$core$model$Gender[gender.ordinal()];
        String string = "Unspecified";
        if (i != -1 && i != 1) {
            if (i == 2) {
                string = "Female";
            } else if (i == 3) {
                string = "Male";
            } else if (i == 4) {
                string = "Other";
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        return new ScreenTrackingData.Gender(string);
    }

    /**
     * Reads the fulfilled flag of the phone number requirement; a missing user, requirements
     * object, requirement or flag all become null and are reported as "No".
     */
    private static final ScreenTrackingData.PhoneVerified buildPhoneNumberRequirement(UserSession userSession) {
        User user = userSession.getUser();
        Boolean boolValue = null;
        UserRequirements requirements = user != null ? user.getRequirements() : null;
        if (requirements != null) {
            Requirement phoneNumber = requirements.getPhoneNumber();
            boolValue = phoneNumber != null ? phoneNumber.getFulfilled() : null;
        }
        return new ScreenTrackingData.PhoneVerified(yesNo(boolValue));
    }

    /**
     * Same pattern as buildPhoneNumberRequirement, applied to the payment method requirement.
     */
    private static final ScreenTrackingData.PaymentAdded buildPaymentMethodRequirement(UserSession userSession) {
        User user = userSession.getUser();
        Boolean boolValue = null;
        UserRequirements requirements = user != null ? user.getRequirements() : null;
        if (requirements != null) {
            Requirement paymentMethod = requirements.getPaymentMethod();
            boolValue = paymentMethod != null ? paymentMethod.getFulfilled() : null;
        }
        return new ScreenTrackingData.PaymentAdded(yesNo(boolValue));
    }

    /**
     * Same pattern, applied to the identity requirement.
     */
    private static final ScreenTrackingData.IdVerified buildIdentityRequirement(UserSession userSession) {
        User user = userSession.getUser();
        Boolean boolValue = null;
        UserRequirements requirements = user != null ? user.getRequirements() : null;
        if (requirements != null) {
            Requirement identity = requirements.getIdentity();
            boolValue = identity != null ? identity.getFulfilled() : null;
        }
        return new ScreenTrackingData.IdVerified(yesNo(boolValue));
    }

    /**
     * Same pattern, applied to the driving licence requirement.
     */
    private static final ScreenTrackingData.LicenceVerified buildDrivingLicence(UserSession userSession) {
        User user = userSession.getUser();
        Boolean boolValue = null;
        UserRequirements requirements = user != null ? user.getRequirements() : null;
        if (requirements != null) {
            Requirement drivingLicence = requirements.getDrivingLicence();
            boolValue = drivingLicence != null ? drivingLicence.getFulfilled() : null;
        }
        return new ScreenTrackingData.LicenceVerified(yesNo(boolValue));
    }

    /**
     * The permission state is queried at call time through PermissionHelper for the LOCATION
     * group, so each call reflects the current grant.
     */
    private static final ScreenTrackingData.LocationPermissionGranted buildLocationPermission(Context context) {
        return new ScreenTrackingData.LocationPermissionGranted(yesNo(Boolean.valueOf(PermissionHelper.isGranted(PermissionGroup.LOCATION, context))));
    }

    /**
     * This builder and the other StatusRepository builders below each read one usage flag from the
     * repository and render it with yesNo.
     */
    private static final ScreenTrackingData.UsedBikeSharing buildPrimaryConsent(StatusRepository statusRepository) {
        return new ScreenTrackingData.UsedBikeSharing(yesNo(Boolean.valueOf(statusRepository.getUsedBikeSharing())));
    }

    private static final ScreenTrackingData.UsedCarSharing buildSecondaryConsent(StatusRepository statusRepository) {
        return new ScreenTrackingData.UsedCarSharing(yesNo(Boolean.valueOf(statusRepository.getUsedCarSharing())));
    }

    private static final ScreenTrackingData.UsedScooterSharing buildTertiaryConsent(StatusRepository statusRepository) {
        return new ScreenTrackingData.UsedScooterSharing(yesNo(Boolean.valueOf(statusRepository.getUsedScooterSharing())));
    }

    /**
     * Both BookingStore builders read a setting flag from the store and render it with yesNo.
     */
    private static final ScreenTrackingData.UsedRideSharing buildPrimaryBookingSetting(BookingStore bookingStore) {
        return new ScreenTrackingData.UsedRideSharing(yesNo(Boolean.valueOf(bookingStore.isPrimarySettingEnabled())));
    }

    private static final ScreenTrackingData.UsedRideHailing buildSecondaryBookingSetting(BookingStore bookingStore) {
        return new ScreenTrackingData.UsedRideHailing(yesNo(Boolean.valueOf(bookingStore.isSecondarySettingEnabled())));
    }

    private static final ScreenTrackingData.UsedKickScooterSharing buildAdditionalConsent(StatusRepository statusRepository) {
        return new ScreenTrackingData.UsedKickScooterSharing(yesNo(Boolean.valueOf(statusRepository.getUsedKickScooterSharing())));
    }

    /**
     * Creates a property delegate that starts from t without dispatching it. Setting a value
     * notifies the dispatcher only when that value is not equal to the held one, so repeatedly
     * assigning an equal attribute sends nothing.
     */
    private static final <T extends ScreenTrackingData> ReadWriteProperty<Object, T> buildObservedProperty(final AnalyticsDispatcher analyticsDispatcher, T t) {
        return new ReadWriteProperty<Object, T>() {
            // The current attribute, replaced only through setValue when it differs.
            private T value;

            {
                this.value = t;
            }

            @Override
            public T getValue(Object thisRef, KProperty<?> property) {
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                return this.value;
            }

            @Override
            public void setValue(Object thisRef, KProperty<?> property, T value) {
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                Intrinsics.checkNotNullParameter(value, "value");
                // Equality is checked with equals, so a new object whose contents equal the held
                // one counts as unchanged.
                if (!Intrinsics.areEqual(this.value, value)) {
                    // The value is stored before notifyChanged runs, so a getValue made during the
                    // notification already sees the new value.
                    this.value = value;
                    analyticsDispatcher.notifyChanged(value);
                }
            }
        };
    }

    // Public accessors for the private builders above.

    public static final ScreenTrackingData.UsedBikeSharing usedBikeSharing(StatusRepository statusRepository) {
        return buildPrimaryConsent(statusRepository);
    }

    public static final ScreenTrackingData.UsedCarSharing usedCarSharing(StatusRepository statusRepository) {
        return buildSecondaryConsent(statusRepository);
    }

    public static final ScreenTrackingData.UsedScooterSharing usedScooterSharing(StatusRepository statusRepository) {
        return buildTertiaryConsent(statusRepository);
    }

    public static final ScreenTrackingData.UsedRideSharing usedRideSharing(BookingStore bookingStore) {
        return buildPrimaryBookingSetting(bookingStore);
    }

    public static final ScreenTrackingData.UsedRideHailing usedRideHailing(BookingStore bookingStore) {
        return buildSecondaryBookingSetting(bookingStore);
    }

    public static final ScreenTrackingData.UsedKickScooterSharing usedKickScooterSharing(StatusRepository statusRepository) {
        return buildAdditionalConsent(statusRepository);
    }

    /**
     * Calls the generic builder with the type fixed to ScreenTrackingData, so callers receive an
     * untyped ReadWriteProperty and must cast its results themselves.
     */
    public static final ReadWriteProperty observedProperty(AnalyticsDispatcher analyticsDispatcher, ScreenTrackingData screenTrackingData) {
        return buildObservedProperty(analyticsDispatcher, screenTrackingData);
    }

    public static final ScreenTrackingData.AdvertisingAccepted advertisingConsent(TermsConfigStore termsConfigStore) {
        return buildAdvertisingConsent(termsConfigStore);
    }

    public static final ScreenTrackingData.FirebaseAdvertisingEnabled advertisingEnabled(TermsConfigStore termsConfigStore) {
        return buildAdvertisingEnabled(termsConfigStore);
    }

    public static final ScreenTrackingData.AnalysisAccepted analysisConsent(TermsConfigStore termsConfigStore) {
        return buildAnalysisConsent(termsConfigStore);
    }

    public static final ScreenTrackingData.FirebaseAnalyticsEnabled analyticsEnabled(TermsConfigStore termsConfigStore) {
        return buildAnalyticsTrackingEnabled(termsConfigStore);
    }

    public static final ScreenTrackingData.FirebaseAnalyticsVersion analyticsVersion(TermsConfigStore termsConfigStore) {
        return buildAnalyticsTrackingVersion(termsConfigStore);
    }

    public static final ScreenTrackingData.Language apiLanguage(Context context) {
        return buildApiLanguage(context);
    }

    public static final ScreenTrackingData.FirebaseMarketingEnabled marketingEnabled(TermsConfigStore termsConfigStore) {
        return buildMarketingEnabled(termsConfigStore);
    }

    public static final ScreenTrackingData.FirebaseMarketingVersion marketingVersion(TermsConfigStore termsConfigStore) {
        return buildMarketingVersion(termsConfigStore);
    }

    public static final ScreenTrackingData.PromotionAccepted promotionConsent(TermsConfigStore termsConfigStore) {
        return buildPromotionConsent(termsConfigStore);
    }

    public static final ScreenTrackingData.AbFlags abTestGroups(AbFlagProvider abFlagProvider) {
        return buildAbTestGroups(abFlagProvider);
    }

    public static final ScreenTrackingData.AccountCreditVoucher hasPrePayMethod(UserSession userSession) {
        return buildHasPrePay(userSession);
    }

    public static final ScreenTrackingData.ActivatedTicket activatedTicket(TicketsStore ticketsStore) {
        return buildHadActiveTickets(ticketsStore);
    }

    public static final ScreenTrackingData.AgeGroup ageRange(UserSession userSession) {
        return buildAgeRange(userSession);
    }

    public static final ScreenTrackingData.CreditVoucherBalance prePayBalance(UserSession userSession) {
        return buildPrePayBalance(userSession);
    }

    public static final ScreenTrackingData.FirstOpenVersion scaledAmount(SessionTracker sessionTracker) {
        return buildScaledAmount(sessionTracker);
    }

    public static final ScreenTrackingData.Gender genderLabel(UserSession userSession) {
        return buildGenderLabel(userSession);
    }

    public static final ScreenTrackingData.IdVerified identityRequirement(UserSession userSession) {
        return buildIdentityRequirement(userSession);
    }

    public static final ScreenTrackingData.InstallId installId(InstallStore applicationContextHolder) {
        return buildApplicationContext(applicationContextHolder);
    }

    public static final ScreenTrackingData.LicenceVerified drivingLicence(UserSession userSession) {
        return buildDrivingLicence(userSession);
    }

    public static final ScreenTrackingData.LocationPermissionGranted locationPermission(Context context) {
        return buildLocationPermission(context);
    }

    public static final ScreenTrackingData.LoggedIn loggedIn(UserSession userSession) {
        return buildLoggedIn(userSession);
    }

    public static final ScreenTrackingData.PaymentAdded paymentMethodRequirement(UserSession userSession) {
        return buildPaymentMethodRequirement(userSession);
    }

    public static final ScreenTrackingData.PhoneVerified phoneNumberRequirement(UserSession userSession) {
        return buildPhoneNumberRequirement(userSession);
    }

    public static final ScreenTrackingData.Region regionId(Region region) {
        return buildRegionId(region);
    }

    public static final ScreenTrackingData.Subregion subregionId(CityManager cityManager) {
        return buildSubregionId(cityManager);
    }

    /**
     * Lookup table from Gender ordinal to the case numbers used in buildGenderLabel; it is filled
     * once in the static initializer, and any constant left out stays 0, which that method treats
     * as unmatched.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$trafi$core$model$Gender;

        static {
            int[] mapping = new int[Gender.values().length];
            mapping[Gender.NOT_SPECIFIED.ordinal()] = 1;
            mapping[Gender.FEMALE.ordinal()] = 2;
            mapping[Gender.MALE.ordinal()] = 3;
            mapping[Gender.OTHER.ordinal()] = 4;
            $SwitchMap$com$trafi$core$model$Gender = mapping;
        }
    }
}
