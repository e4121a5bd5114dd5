/*
 * Static setters that hand each dependency to a ProvidersFragment by assigning its field directly,
 * one method per dependency. No null checks happen, and a second call simply overwrites the
 * earlier value.
 */
package de.rendavia.mticket.response;

import com.vallato.account.providers.ProvidersFragment;

public final class ProvidersFragmentInjector {
    public static void injectNewIntegrationsController(ProvidersFragment fragment, NewIntegrationsController newIntegrationsController) {
        fragment.newIntegrationsController = newIntegrationsController;
    }

    /**
     * The ActionRegistry is stored in the fragment's router field.
     */
    public static void injectRouter(ProvidersFragment fragment, ActionRegistry router) {
        fragment.router = router;
    }

    public static void injectAccountService(ProvidersFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    public static void injectManualStore(ProvidersFragment fragment, ProviderManualsStore manualStore) {
        fragment.manualStore = manualStore;
    }

    /**
     * The UserSession is stored in the field named userStore.
     */
    public static void injectUserStore(ProvidersFragment fragment, UserSession userStore) {
        fragment.userStore = userStore;
    }

    /**
     * The RequirementSummaryScreen is stored in requirementController.
     */
    public static void injectRequirementController(ProvidersFragment fragment, RequirementSummaryScreen requirementController) {
        fragment.requirementController = requirementController;
    }

    public static void injectAppImageLoader(ProvidersFragment fragment, AppImageLoader appImageLoader) {
        fragment.appImageLoader = appImageLoader;
    }

    /**
     * The NetworkMonitor is stored in networkStateReceiver.
     */
    public static void injectNetworkStateReceiver(ProvidersFragment fragment, NetworkMonitor networkStateReceiver) {
        fragment.networkStateReceiver = networkStateReceiver;
    }
}
