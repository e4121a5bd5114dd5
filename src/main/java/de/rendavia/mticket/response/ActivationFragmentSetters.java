/*
 * Static setters that place each injected dependency into its ActivationFragment field, one
 * dependency per method. They only assign, with no checks, so a null argument is stored as it is.
 */
package de.rendavia.mticket.response;

import com.vallato.home.activation.ActivationFragment;

/**
 * Sets the injected fields of ActivationFragment; each setter writes one field directly.
 */
public final class ActivationFragmentSetters {
    public static void setAppImageLoader(ActivationFragment activationFragment, AppImageLoader appImageLoader) {
        activationFragment.appImageLoader = appImageLoader;
    }

    public static void setHomeService(ActivationFragment activationFragment, HomeApi homeService) {
        activationFragment.homeService = homeService;
    }

    public static void setHomeStore(ActivationFragment activationFragment, AppHomePreferences homeStore) {
        activationFragment.homeStore = homeStore;
    }

    /**
     * The parameter types differ from the field names: requirementController takes a
     * RequirementSummaryScreen, homeService a HomeApi and router an ActionRegistry.
     */
    public static void setRequirementController(ActivationFragment activationFragment, RequirementSummaryScreen requirementController) {
        activationFragment.requirementController = requirementController;
    }

    public static void setRouter(ActivationFragment activationFragment, ActionRegistry router) {
        activationFragment.router = router;
    }

    public static void setUserStore(ActivationFragment activationFragment, UserSession userStore) {
        activationFragment.userStore = userStore;
    }
}
