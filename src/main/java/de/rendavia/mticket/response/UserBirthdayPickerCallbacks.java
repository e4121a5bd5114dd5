/*
 * Dagger Android injector for UserBirthdayPickerFragment, with a nested factory interface that
 * creates such injectors.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.requirement.UserBirthdayPickerFragment;

public interface UserBirthdayPickerCallbacks extends AndroidInjector<UserBirthdayPickerFragment> {

    interface Callback extends AndroidInjector.Factory<UserBirthdayPickerFragment> {

    }

}
