/*
 * Static setters that each write one dependency into a GroupedTermsFragment field with no checks,
 * so a null argument is stored as null; the method names do not match the fields they fill.
 */
package de.rendavia.mticket.response;

import com.vallato.terms.group.GroupedTermsFragment;

public final class GroupedTermsInjector {
    /**
     * Stores the TermsConfigStore into configStore.
     */
    public static void injectNavigator(GroupedTermsFragment groupedTermsFragment, TermsConfigStore networkConfig) {
        groupedTermsFragment.configStore = networkConfig;
    }

    /**
     * Stores the CoroutineContextOwner into globalScope.
     */
    public static void injectViewModelFactory(GroupedTermsFragment groupedTermsFragment, CoroutineContextOwner analyticsTracker) {
        groupedTermsFragment.globalScope = analyticsTracker;
    }

    public static void injectTermsRepository(GroupedTermsFragment groupedTermsFragment, TermGroupsStore termGroupsStore) {
        groupedTermsFragment.groupStore = termGroupsStore;
    }

    /**
     * Stores the IntentEventBus into intentDispatcher.
     */
    public static void injectTracker(GroupedTermsFragment groupedTermsFragment, IntentEventBus intentDispatcher) {
        groupedTermsFragment.intentDispatcher = intentDispatcher;
    }

    /**
     * Stores the TermsUpdater into manager.
     */
    public static void injectPreferences(GroupedTermsFragment groupedTermsFragment, TermsUpdater syncState) {
        groupedTermsFragment.manager = syncState;
    }

    public static void injectLogger(GroupedTermsFragment groupedTermsFragment, UserSession logger2) {
        groupedTermsFragment.userStore = logger2;
    }
}
