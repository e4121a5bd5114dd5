/*
 * Static setters that assign an ActionRegistry, a RequirementSummaryScreen and a UserSession
 * straight into fields of an AccountPaymentHeadlessFragment from outside the fragment; each call
 * overwrites the field's previous value.
 */
package de.rendavia.mticket.response;

import com.vallato.account.linking.AccountPaymentHeadlessFragment;

public final class AccountPaymentInjector {
    public static void setRouter(AccountPaymentHeadlessFragment obj, ActionRegistry injectedVal) {
        obj.router = injectedVal;
    }

    public static void setRequirementController(AccountPaymentHeadlessFragment obj, RequirementSummaryScreen injectedVal) {
        obj.requirementController = injectedVal;
    }

    public static void setUserStore(AccountPaymentHeadlessFragment obj, UserSession injectedVal) {
        obj.userStore = injectedVal;
    }
}
