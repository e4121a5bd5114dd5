/*
 * Writes the given session straight into the fragment's userStore field, replacing whatever it
 * held.
 */
package de.rendavia.mticket.response;

import com.vallato.account.profile.phone.AddPhoneNumberFragment;

public final class AddPhoneNumberFragmentAccessor {
    public static void setViewState(AddPhoneNumberFragment fragment, UserSession userStore) {
        fragment.userStore = userStore;
    }
}
