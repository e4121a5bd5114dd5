/*
 * Static setters, each writing one dependency into a field of the given OnboardingRouterFragment,
 * so the fragment receives its collaborators after it is created. The dagger Lazy values are
 * stored as wrappers, so their targets are only produced when get is first called on them.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Config;
import com.vallato.remoteconfig.flag.AB_NewJelbiOnboarding;
import com.vallato.remoteconfig.flag.AB_SkipOnboardingAuth;
import com.vallato.whitelabel.MainActivity;
import com.vallato.whitelabel.onboarding.OnboardingRouterFragment;
import dagger.Lazy;

public final class OnboardingRouterFragmentInjector {
	public static void setNewJelbiOnboarding(OnboardingRouterFragment instance, Lazy<AB_NewJelbiOnboarding> abNewJelbiOnboarding) {
		instance.abNewJelbiOnboarding = abNewJelbiOnboarding;
	}

	public static void setSkipOnboardingAuth(OnboardingRouterFragment instance, Lazy<AB_SkipOnboardingAuth> abSkipOnboardingAuth) {
		instance.abSkipOnboardingAuth = abSkipOnboardingAuth;
	}

	public static void setAppInfo(OnboardingRouterFragment instance, AppInfo appInfo) {
		instance.appInfo = appInfo;
	}

	/**
	 * The method name differs from the field it fills: this one sets appSettings.
	 */
	public static void setOnboardingRequest(OnboardingRouterFragment instance, AppSettings appSettings) {
		instance.appSettings = appSettings;
	}

	public static void setConfig(OnboardingRouterFragment instance, Lazy<Config> config) {
		instance.config = config;
	}

	/**
	 * Sets the sessionHelper field.
	 */
	public static void setTripSource(OnboardingRouterFragment instance, VoucherPreferences voucherPreferences) {
		instance.sessionHelper = voucherPreferences;
	}

	/**
	 * Sets the launchRouter field.
	 */
	public static void setSearchSource(OnboardingRouterFragment instance, HomeSectionsFactory homeSectionsFactory) {
		instance.launchRouter = homeSectionsFactory;
	}

	public static void setMainActivity(OnboardingRouterFragment instance, MainActivity mainActivity) {
		instance.mainActivity = mainActivity;
	}

	/**
	 * Sets the router field from a lazily resolved ActionRegistry.
	 */
	public static void setOnboardingFlag(OnboardingRouterFragment instance, Lazy<ActionRegistry> router) {
		instance.router = router;
	}

	/**
	 * Sets the userStore field.
	 */
	public static void setOnboardingStep(OnboardingRouterFragment instance, UserSession userStore) {
		instance.userStore = userStore;
	}
}
