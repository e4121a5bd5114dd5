package de.rendavia.mticket.response;

import com.vallato.account.requirement.UserBirthdayPickerFragment;

/**
 * Callbacks typed to UserBirthdayPickerFragment.
 */
public interface UserBirthdayPickerCallbacks extends Fragment2<UserBirthdayPickerFragment> {

    interface Callback extends Fragment2.Factory<UserBirthdayPickerFragment> {

    }

}
