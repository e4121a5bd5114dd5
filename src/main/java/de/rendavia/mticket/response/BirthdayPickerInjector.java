/*
 * Sets dependencies on a UserBirthdayPickerFragment by writing its fields directly, one static
 * method per field, with no checks on either argument.
 */
package de.rendavia.mticket.response;

import com.vallato.account.requirement.UserBirthdayPickerFragment;

public final class BirthdayPickerInjector {
  public static void injectHelper(UserBirthdayPickerFragment instance, AccountService helper) {
    instance.accountService = helper;
  }

  public static void injectPresenter(UserBirthdayPickerFragment instance, UserSession presenter) {
    instance.userStore = presenter;
  }
}
