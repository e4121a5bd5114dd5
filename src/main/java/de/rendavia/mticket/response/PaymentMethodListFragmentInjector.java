/*
 * Static setters that each write one dependency straight into a field of a
 * PaymentMethodListFragment with no checks, so calling one again replaces the earlier value. The
 * fragment's fields are filled only when each setter is called, and nothing here makes sure all
 * seven run.
 */
package de.rendavia.mticket.response;

import com.vallato.payments.generic.PaymentMethodListFragment;
import com.vallato.remoteconfig.flag.No_MobilityBudgets;

import java.util.Set;

public final class PaymentMethodListFragmentInjector {
    public static void injectAppImageLoader(PaymentMethodListFragment paymentMethodListFragment, AppImageLoader appImageLoader) {
        paymentMethodListFragment.appImageLoader = appImageLoader;
    }

    public static void injectNoMobilityBudget(PaymentMethodListFragment paymentMethodListFragment, No_MobilityBudgets no_MobilityBudgets) {
        paymentMethodListFragment.noMobilityBudget = no_MobilityBudgets;
    }

    public static void injectPaymentsStore(PaymentMethodListFragment paymentMethodListFragment, PaymentsStore paymentsStore) {
        paymentMethodListFragment.paymentsStore = paymentsStore;
    }

    /**
     * Stores the given set reference itself, so later changes to that set show through the
     * fragment's field.
     */
    public static void injectPersonalPaymentMethods(PaymentMethodListFragment paymentMethodListFragment, Set<TicketService> set) {
        paymentMethodListFragment.personalPaymentMethods = set;
    }

    /**
     * The RequirementSummaryScreen argument lands in the field named requirementController.
     */
    public static void injectRequirementController(PaymentMethodListFragment paymentMethodListFragment, RequirementSummaryScreen requirementSummaryScreen) {
        paymentMethodListFragment.requirementController = requirementSummaryScreen;
    }

    /**
     * The ActionRegistry argument becomes the fragment's router.
     */
    public static void injectRouter(PaymentMethodListFragment paymentMethodListFragment, ActionRegistry actionRegistry) {
        paymentMethodListFragment.router = actionRegistry;
    }

    public static void injectUserStore(PaymentMethodListFragment paymentMethodListFragment, UserSession userSession) {
        paymentMethodListFragment.userStore = userSession;
    }
}
