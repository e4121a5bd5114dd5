/*
 * Injects three collaborators into a PhoneVerificationFragment by writing its fields directly from
 * static methods, without any checks, so a null argument leaves that field null and a later call
 * replaces whatever an earlier call stored.
 */
package de.rendavia.mticket.response;

import com.vallato.account.profile.phone.PhoneVerificationFragment;
import com.vallato.core.model.SmsRetrieverHash;

public final class PhoneVerificationFragmentSetters {
    public static void setSessionHandler(PhoneVerificationFragment phoneVerificationFragment, AccountService accountService) {
        phoneVerificationFragment.accountService = accountService;
    }

    public static void setSmsRetrieverHash(PhoneVerificationFragment phoneVerificationFragment, SmsRetrieverHash smsRetrieverHash) {
        phoneVerificationFragment.smsRetrieverHash = smsRetrieverHash;
    }

    public static void setUserSession(PhoneVerificationFragment phoneVerificationFragment, UserSession userSession) {
        phoneVerificationFragment.userStore = userSession;
    }
}
