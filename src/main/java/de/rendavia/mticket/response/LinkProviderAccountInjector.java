/*
 * Static helpers that assign four dependencies directly into fields of a
 * LinkProviderAccountFragment, one field per method, with no checks and no required order.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.account.LinkProviderAccountFragment;

public final class LinkProviderAccountInjector {

    public static void injectResources(
        LinkProviderAccountFragment instance,
        ProviderAccountService service) {

        instance.service = service;
    }

    public static void injectNavigator(
        LinkProviderAccountFragment instance,
        RequirementSummaryScreen navigator) {
        instance.requirementController = navigator;
    }

    /**
     * Only the notification presenter field is set here; the UserSession comes in through
     * injectViewModel.
     */
    public static void injectAccountStore(
        LinkProviderAccountFragment fragment,
        MessageToaster inAppNotificationPresenter) {
        fragment.inAppNotificationPresenter = inAppNotificationPresenter;
    }

    public static void injectViewModel(
        LinkProviderAccountFragment instance,
        UserSession userStore) {

        instance.userStore = userStore;
    }

}
