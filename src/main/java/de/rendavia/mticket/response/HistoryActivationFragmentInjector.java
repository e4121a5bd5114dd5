/*
 * Static helpers that each assign one collaborator straight onto a field of a
 * HistoryActivationFragment: router, user store, requirement controller and home store. Each is a
 * single field write, so the shown code imposes no call order, and a null argument is stored as
 * is.
 */
package de.rendavia.mticket.response;

import com.vallato.home.history.activation.HistoryActivationFragment;

public final class HistoryActivationFragmentInjector {
    public static void injectRouter(HistoryActivationFragment fragment, ActionRegistry router) {
        fragment.router = router;
    }

    public static void injectUserStore(HistoryActivationFragment fragment, UserSession userStore) {
        fragment.userStore = userStore;
    }

    public static void injectRequirementController(HistoryActivationFragment fragment, RequirementSummaryScreen requirementController) {
        fragment.requirementController = requirementController;
    }

    public static void injectHomeStore(HistoryActivationFragment fragment, AppHomePreferences homeStore) {
        fragment.homeStore = homeStore;
    }
}
