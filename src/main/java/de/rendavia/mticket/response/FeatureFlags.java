/*
 * Creates, resolves and widens remote-config feature flags, with one create, one resolve and one
 * as method for each of the fourteen flag enums. A create method keys the FeatureFlag by the
 * enum's simple class name. It passes all the enum's constants as the allowed values and the
 * constant named unspecified as the default. A resolve method only asks the flag for its value
 * from an AbFlagProvider, so the lookup itself lives in FeatureFlag. An as method hands the same
 * flag back typed as FeatureFlag<?>, so flags of different enums share one type.
 */
package de.rendavia.mticket.response;

import com.vallato.remoteconfig.flag.AB_ActiveTrip;
import com.vallato.remoteconfig.flag.AB_NewJelbiOnboarding;
import com.vallato.remoteconfig.flag.AB_SkipOnboardingAuth;
import com.vallato.remoteconfig.flag.ActiveTripTracking;
import com.vallato.remoteconfig.flag.ChristmasIcons;
import com.vallato.remoteconfig.flag.FeatureFlag;
import com.vallato.remoteconfig.flag.MoreTicketsFooter;
import com.vallato.remoteconfig.flag.No_HappinessFeedback;
import com.vallato.remoteconfig.flag.No_MigrationLogoutSkipButton;
import com.vallato.remoteconfig.flag.No_MobilityBudgets;
import com.vallato.remoteconfig.flag.No_NpsFeedback;
import com.vallato.remoteconfig.flag.No_PostRideFeedback;
import com.vallato.remoteconfig.flag.No_RecentTickets;
import com.vallato.remoteconfig.flag.No_SideMenuFeedback;
import com.vallato.remoteconfig.flag.No_TicketMemory;

import java.util.List;

/**
 * Nothing shown ever sets enabled, so it stays false.
 *
 * Stateless holder of factory, resolve and widening helpers for remote-config flags; only INSTANCE
 * exists because the constructor is private.
 */
public class FeatureFlags {
    /**
     * Static, so it belongs to the class rather than to INSTANCE; isEnabled returns it unchanged.
     */
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Every helper here is an instance method, so callers reach them through this single instance.
     */
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    private FeatureFlags() {
    }

    /**
     * For example, this yields a flag keyed "No_SideMenuFeedback" with every No_SideMenuFeedback
     * constant allowed and No_SideMenuFeedback.unspecified as its default.
     */
    public final FeatureFlag<No_SideMenuFeedback> createSideMenuFeedbackFlag() {
        // getSimpleName drops the package, and that bare name becomes the flag's key.
        String simpleName = No_SideMenuFeedback.class.getSimpleName();
        // values() lists the constants in declaration order, and that list becomes the flag's
        // allowed values.
        List list = ArrayConversions.toList(No_SideMenuFeedback.values());
        // valueOf throws IllegalArgumentException if the enum has no constant named unspecified,
        // so each enum used by these create methods must declare one or creating its flag fails.
        No_SideMenuFeedback defaultValue = No_SideMenuFeedback.valueOf("unspecified");
        return new FeatureFlag<>(simpleName, list, defaultValue);
    }
    /**
     * Adds nothing around flag.value: no fallback, caching or logging happens here, so the result
     * is whatever FeatureFlag returns for this provider.
     */
    public final AB_ActiveTrip resolveActiveTrip(
            FeatureFlag<AB_ActiveTrip> flag, AbFlagProvider remoteConfigProvider) {
        return flag.value(remoteConfigProvider);
    }
    /**
     * Key "No_TicketMemory", default No_TicketMemory.unspecified.
     */
    public final FeatureFlag<No_TicketMemory> createTicketMemoryFlag() {
        String simpleName = No_TicketMemory.class.getSimpleName();
        List list = ArrayConversions.toList(No_TicketMemory.values());
        No_TicketMemory defaultValue = No_TicketMemory.valueOf("unspecified");
        return new FeatureFlag<>(simpleName, list, defaultValue);
    }
    /**
     * Key "AB_ActiveTrip", default AB_ActiveTrip.unspecified; resolveActiveTrip above reads flags
     * made here.
     */
    public final FeatureFlag<AB_ActiveTrip> createActiveTripFlag() {
        String simpleName = AB_ActiveTrip.class.getSimpleName();
        List list = ArrayConversions.toList(AB_ActiveTrip.values());
        AB_ActiveTrip defaultValue = AB_ActiveTrip.valueOf("unspecified");
        return new FeatureFlag<>(simpleName, list, defaultValue);
    }

    /**
     * Key "AB_SkipOnboardingAuth", default AB_SkipOnboardingAuth.unspecified.
     */
    public final FeatureFlag<AB_SkipOnboardingAuth> createSkipOnboardingAuthFlag() {
        String simpleName = AB_SkipOnboardingAuth.class.getSimpleName();
        List list = ArrayConversions.toList(AB_SkipOnboardingAuth.values());
        AB_SkipOnboardingAuth defaultValue = AB_SkipOnboardingAuth.valueOf("unspecified");
        return new FeatureFlag<>(simpleName, list, defaultValue);
    }
    /**
     * Same pass-through as the other resolve methods; the provider argument alone decides where
     * the value comes from.
     */
    public final AB_SkipOnboardingAuth resolveSkipOnboardingAuth(
            FeatureFlag<AB_SkipOnboardingAuth> flag, AbFlagProvider remoteConfigProvider) {
        return flag.value(remoteConfigProvider);
    }
    /**
     * Key "ActiveTripTracking": this enum has neither the No_ nor the AB_ prefix, so its key
     * carries none either.
     */
    public final FeatureFlag<ActiveTripTracking> createActiveTripTrackingFlag() {
        String simpleName = ActiveTripTracking.class.getSimpleName();
        List list = ArrayConversions.toList(ActiveTripTracking.values());
        ActiveTripTracking defaultValue = ActiveTripTracking.valueOf("unspecified");
        return new FeatureFlag<>(simpleName, list, defaultValue);
    }

    /**
     * Key "No_MigrationLogoutSkipButton"; its resolve method comes later, after
     * resolveHappinessFeedback.
     */
    public final FeatureFlag<No_MigrationLogoutSkipButton> createMigrationLogoutSkipButtonFlag() {
        String simpleName = No_MigrationLogoutSkipButton.class.getSimpleName();
        List list = ArrayConversions.toList(No_MigrationLogoutSkipButton.values());
        No_MigrationLogoutSkipButton defaultValue = No_MigrationLogoutSkipButton.valueOf("unspecified");
        return new FeatureFlag<>(simpleName, list, defaultValue);
    }
    public final ActiveTripTracking resolveActiveTripTracking(
            FeatureFlag<ActiveTripTracking> flag, AbFlagProvider remoteConfigProvider) {
        return flag.value(remoteConfigProvider);
    }

    /**
     * Key "ChristmasIcons", default ChristmasIcons.unspecified.
     */
    public final FeatureFlag<ChristmasIcons> createChristmasIconsFlag() {
        String simpleName = ChristmasIcons.class.getSimpleName();
        List list = ArrayConversions.toList(ChristmasIcons.values());
        ChristmasIcons defaultValue = ChristmasIcons.valueOf("unspecified");
        return new FeatureFlag<>(simpleName, list, defaultValue);
    }
    public final ChristmasIcons resolveChristmasIcons(
            FeatureFlag<ChristmasIcons> flag, AbFlagProvider remoteConfigProvider) {
        return flag.value(remoteConfigProvider);
    }

    /**
     * As in every create method, the key is the enum's simple name and the default is its
     * unspecified constant.
     */
    public final FeatureFlag<AB_NewJelbiOnboarding> createNewJelbiOnboardingFlag() {
        String simpleName = AB_NewJelbiOnboarding.class.getSimpleName();
        List list = ArrayConversions.toList(AB_NewJelbiOnboarding.values());
        AB_NewJelbiOnboarding defaultValue = AB_NewJelbiOnboarding.valueOf("unspecified");
        return new FeatureFlag<>(simpleName, list, defaultValue);
    }
    public final AB_NewJelbiOnboarding resolveNewJelbiOnboarding(
            FeatureFlag<AB_NewJelbiOnboarding> flag, AbFlagProvider remoteConfigProvider) {
        return flag.value(remoteConfigProvider);
    }

    /**
     * Key "MoreTicketsFooter", default MoreTicketsFooter.unspecified.
     */
    public final FeatureFlag<MoreTicketsFooter> createMoreTicketsFooterFlag() {
        String simpleName = MoreTicketsFooter.class.getSimpleName();
        List list = ArrayConversions.toList(MoreTicketsFooter.values());
        MoreTicketsFooter defaultValue = MoreTicketsFooter.valueOf("unspecified");
        return new FeatureFlag<>(simpleName, list, defaultValue);
    }
    public final MoreTicketsFooter resolveMoreTicketsFooter(
            FeatureFlag<MoreTicketsFooter> flag, AbFlagProvider remoteConfigProvider) {
        return flag.value(remoteConfigProvider);
    }

    /**
     * Key "No_HappinessFeedback", default No_HappinessFeedback.unspecified.
     */
    public final FeatureFlag<No_HappinessFeedback> createHappinessFeedbackFlag() {
        String simpleName = No_HappinessFeedback.class.getSimpleName();
        List list = ArrayConversions.toList(No_HappinessFeedback.values());
        No_HappinessFeedback defaultValue = No_HappinessFeedback.valueOf("unspecified");
        return new FeatureFlag<>(simpleName, list, defaultValue);
    }
    public final No_HappinessFeedback resolveHappinessFeedback(
            FeatureFlag<No_HappinessFeedback> flag, AbFlagProvider remoteConfigProvider) {
        return flag.value(remoteConfigProvider);
    }

    public final No_MigrationLogoutSkipButton resolveMigrationLogoutSkipButton(
            FeatureFlag<No_MigrationLogoutSkipButton> flag, AbFlagProvider remoteConfigProvider) {
        return flag.value(remoteConfigProvider);
    }

    /**
     * Key "No_MobilityBudgets", default No_MobilityBudgets.unspecified.
     */
    public final FeatureFlag<No_MobilityBudgets> createMobilityBudgetsFlag() {
        String simpleName = No_MobilityBudgets.class.getSimpleName();
        List list = ArrayConversions.toList(No_MobilityBudgets.values());
        No_MobilityBudgets defaultValue = No_MobilityBudgets.valueOf("unspecified");
        return new FeatureFlag<>(simpleName, list, defaultValue);
    }
    public final No_MobilityBudgets resolveMobilityBudgets(
            FeatureFlag<No_MobilityBudgets> flag, AbFlagProvider remoteConfigProvider) {
        return flag.value(remoteConfigProvider);
    }

    /**
     * Key "No_NpsFeedback", default No_NpsFeedback.unspecified.
     */
    public final FeatureFlag<No_NpsFeedback> createNpsFeedbackFlag() {
        String simpleName = No_NpsFeedback.class.getSimpleName();
        List list = ArrayConversions.toList(No_NpsFeedback.values());
        No_NpsFeedback defaultValue = No_NpsFeedback.valueOf("unspecified");
        return new FeatureFlag<>(simpleName, list, defaultValue);
    }
    public final No_NpsFeedback resolveNpsFeedback(
            FeatureFlag<No_NpsFeedback> flag, AbFlagProvider remoteConfigProvider) {
        return flag.value(remoteConfigProvider);
    }

    /**
     * Key "No_PostRideFeedback", default No_PostRideFeedback.unspecified.
     */
    public final FeatureFlag<No_PostRideFeedback> createPostRideFeedbackFlag() {
        String simpleName = No_PostRideFeedback.class.getSimpleName();
        List list = ArrayConversions.toList(No_PostRideFeedback.values());
        No_PostRideFeedback defaultValue = No_PostRideFeedback.valueOf("unspecified");
        return new FeatureFlag<>(simpleName, list, defaultValue);
    }
    public final No_PostRideFeedback resolvePostRideFeedback(
            FeatureFlag<No_PostRideFeedback> flag, AbFlagProvider remoteConfigProvider) {
        return flag.value(remoteConfigProvider);
    }

    /**
     * Key "No_RecentTickets", default No_RecentTickets.unspecified.
     */
    public final FeatureFlag<No_RecentTickets> createRecentTicketsFlag() {
        String simpleName = No_RecentTickets.class.getSimpleName();
        List list = ArrayConversions.toList(No_RecentTickets.values());
        No_RecentTickets defaultValue = No_RecentTickets.valueOf("unspecified");
        return new FeatureFlag<>(simpleName, list, defaultValue);
    }
    public final No_RecentTickets resolveRecentTickets(
            FeatureFlag<No_RecentTickets> flag, AbFlagProvider remoteConfigProvider) {
        return flag.value(remoteConfigProvider);

    }
    /**
     * Pairs with createSideMenuFeedbackFlag at the top of the class.
     */
    public final No_SideMenuFeedback resolveSideMenuFeedback(
            FeatureFlag<No_SideMenuFeedback> flag, AbFlagProvider remoteConfigProvider) {
        return flag.value(remoteConfigProvider);
    }
    public final No_TicketMemory resolveTicketMemory(
            FeatureFlag<No_TicketMemory> flag, AbFlagProvider remoteConfigProvider) {
        return flag.value(remoteConfigProvider);
    }

    /**
     * Returns the same object, not a copy; only the static type widens to FeatureFlag<?>, which
     * hides the enum type, so reading a typed value back needs a cast.
     */
    public final FeatureFlag<?> asSideMenuFeedbackFlag(FeatureFlag<No_SideMenuFeedback> flag) {
        return flag;
    }

    public final FeatureFlag<?> asActiveTripFlag(FeatureFlag<AB_ActiveTrip> flag) {
        return flag;
    }

    public final FeatureFlag<?> asSkipOnboardingAuthFlag(FeatureFlag<AB_SkipOnboardingAuth> flag) {
        return flag;
    }

    public final FeatureFlag<?> asActiveTripTrackingFlag(FeatureFlag<ActiveTripTracking> flag) {
        return flag;
    }

    public final FeatureFlag<?> asChristmasIconsFlag(FeatureFlag<ChristmasIcons> flag) {
        return flag;
    }

    public final FeatureFlag<?> asHappinessFeedbackFlag(FeatureFlag<No_HappinessFeedback> flag) {
        return flag;
    }

    public final FeatureFlag<?> asNewJelbiOnboardingFlag(FeatureFlag<AB_NewJelbiOnboarding> flag) {
        return flag;
    }

    public final FeatureFlag<?> asMoreTicketsFooterFlag(FeatureFlag<MoreTicketsFooter> flag) {
        return flag;
    }

    public final FeatureFlag<?> asMigrationLogoutSkipButtonFlag(FeatureFlag<No_MigrationLogoutSkipButton> flag) {
        return flag;
    }

    public final FeatureFlag<?> asMobilityBudgetsFlag(FeatureFlag<No_MobilityBudgets> flag) {
        return flag;
    }

    public final FeatureFlag<?> asNpsFeedbackFlag(FeatureFlag<No_NpsFeedback> flag) {
        return flag;
    }

    public final FeatureFlag<?> asPostRideFeedbackFlag(FeatureFlag<No_PostRideFeedback> flag) {
        return flag;
    }

    public final FeatureFlag<?> asRecentTicketsFlag(FeatureFlag<No_RecentTickets> flag) {
        return flag;
    }

    /**
     * Like every as method this returns its argument, so passing null gives back null.
     */
    public final FeatureFlag<?> asTicketMemoryFlag(FeatureFlag<No_TicketMemory> flag) {
        return flag;
    }

}
