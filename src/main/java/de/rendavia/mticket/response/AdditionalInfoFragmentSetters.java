/*
 * Injects collaborators into an AdditionalInfoFragment by writing its fields directly: the account
 * service into accountService and the session into userStore.
 */
package de.rendavia.mticket.response;

import com.vallato.account.requirement.personal.AdditionalInfoFragment;

public final class AdditionalInfoFragmentSetters {
    public static void setPrimaryInfo(AdditionalInfoFragment instance, AccountService accountService) {
        instance.accountService = accountService;
    }

    public static void setSecondaryInfo(AdditionalInfoFragment instance, UserSession userSession) {
        instance.userStore = userSession;
    }
}
