/*
 * Static setters that each write one dependency straight into a field of the given
 * AnalyticTermsFragment: config, manager, store, configStore and globalScope. They keep no state
 * of their own and do no null checks, so the caller decides the order in which the fields are
 * filled.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Config;
import com.vallato.terms.AnalyticTermsFragment;

public final class AnalyticTermsFragmentInjector {
    public static void setConfig(AnalyticTermsFragment analyticTermsFragment, Config config) {
        analyticTermsFragment.config = config;
    }

    public static void setTermsNavigator(AnalyticTermsFragment analyticTermsFragment, TermsUpdater termsUpdater) {
        analyticTermsFragment.manager = termsUpdater;
    }

    public static void setTermsPresenter(AnalyticTermsFragment analyticTermsFragment, UserSession userSession) {
        analyticTermsFragment.store = userSession;
    }

    public static void setTermsRepository(AnalyticTermsFragment analyticTermsFragment, TermsConfigStore termsConfigStore) {
        analyticTermsFragment.configStore = termsConfigStore;
    }

    public static void setTermsTracker(AnalyticTermsFragment analyticTermsFragment, CoroutineContextOwner coroutineContextOwner) {
        analyticTermsFragment.globalScope = coroutineContextOwner;
    }
}
