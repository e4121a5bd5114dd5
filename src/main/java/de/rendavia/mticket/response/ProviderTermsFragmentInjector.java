/*
 * Static setters that place a terms config store, an intent event bus and a term groups store into
 * the matching fields of a ProviderTermsListFragment. Each call writes one field, with no null
 * check and no required order.
 */
package de.rendavia.mticket.response;

import com.vallato.terms.group.provider.ProviderTermsListFragment;

public final class ProviderTermsFragmentInjector {
    public static void injectConfig(ProviderTermsListFragment provider_terms_list_fragment, TermsConfigStore networkConfig) {
        provider_terms_list_fragment.config = networkConfig;
    }

    public static void injectIntentDispatcher(ProviderTermsListFragment provider_terms_list_fragment, IntentEventBus intentEventBus) {
        provider_terms_list_fragment.intentDispatcher = intentEventBus;
    }

    public static void injectGroupStore(ProviderTermsListFragment provider_terms_list_fragment, TermGroupsStore termGroupsStore) {
        provider_terms_list_fragment.groupStore = termGroupsStore;
    }
}
