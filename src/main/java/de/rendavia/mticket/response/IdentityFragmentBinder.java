/*
 * Sets dependencies on an IdentityFragment by writing its fields directly. There is one static
 * setter per field, and none of them checks for null.
 */
package de.rendavia.mticket.response;

import com.vallato.account.profile.identity.IdentityFragment;

public final class IdentityFragmentBinder {
    public static void setAccountService(IdentityFragment identityFragment, AccountService accountService) {
        identityFragment.accountService = accountService;
    }

    public static void setSessionStore(IdentityFragment identityFragment, FirebaseTokenStore firebaseTokenStore) {
        // Writes the fragment's notificationStore field, which is not the field the method name
        // points to.
        identityFragment.notificationStore = firebaseTokenStore;
    }

    public static void setUserStore(IdentityFragment identityFragment, UserSession userSession) {
        identityFragment.userStore = userSession;
    }

    public static void setVerificationLauncher(IdentityFragment identityFragment, VerificationNavigator verificationLauncher) {
        identityFragment.verificationLauncher = verificationLauncher;
    }

    public static void setProfileSource(IdentityFragment identityFragment, FeedbackScreen feedbackScreen) {
        // Assigns the FeedbackScreen to the verificationLifecycleController field, whatever the
        // method name says.
        identityFragment.verificationLifecycleController = feedbackScreen;
    }
}
