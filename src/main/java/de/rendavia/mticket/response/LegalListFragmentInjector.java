/*
 * Sets LegalListFragment's dependency fields directly, one static method per field. Each call
 * overwrites the field's previous value without checking the argument, so a null is stored as
 * given.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Config;
import com.vallato.terms.legal.LegalListFragment;

public final class LegalListFragmentInjector {

    public static void setConfig(LegalListFragment fragment, Config config) {
        fragment.config = config;
    }

    public static void setSettings(LegalListFragment fragment, ActionRegistry router) {
        fragment.router = router;
    }

    public static void setTermsSource(LegalListFragment fragment, LegalTermsApi service) {
        fragment.service = service;
    }

    public static void setProvider(LegalListFragment fragment, UserSession userStore) {
        fragment.userStore = userStore;
    }
}
