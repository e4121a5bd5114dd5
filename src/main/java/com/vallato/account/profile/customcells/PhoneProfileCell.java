/*
 * Makes the phone-number field visible and read-only, and on tap tracks the event and navigates to
 * the add-phone-number screen with a slide-in-from-right animation. bind ignores the profile and
 * never sets the field's text. Both isValid and validate return true, so this cell never fails
 * validation.
 */
package com.vallato.account.profile.customcells;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.material.textfield.TextInputEditText;
import com.vallato.account.R;
import com.vallato.account.profile.phone.AddPhoneNumberFragment;
import com.vallato.analytics.Analytics;
import com.vallato.core.model.Profile;
import com.vallato.navigator.BaseScreenFragment;

import de.rendavia.mticket.response.AnalyticsEventFactory;
import de.rendavia.mticket.response.HeadlessNavigator;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.NavigationAnimationsKt;
import de.rendavia.mticket.response.ViewExtensionsKt2;

@StabilityInferred(parameters = 0)
public final class PhoneProfileCell extends ProfileCell {
  /**
   * Screen fragment whose navigator performs the navigation and which is passed to
   * AddPhoneNumberFragment.Factory.create.
   */
  private final BaseScreenFragment fragment;
  /**
   * Optional extra view made visible on each bind; may be null.
   */
  private final View view;

  public PhoneProfileCell(BaseScreenFragment fragment2, View view2) {
    super(ProfileCellType.Phone);
    Intrinsics.checkNotNullParameter(fragment2, "fragment");
    this.fragment = fragment2;
    this.view = view2;
  }

  private final void setupInput(BaseScreenFragment fragment) {
    View view = fragment.getView();
    ViewExtensionsKt2.setVisible((view == null) ? null : view.findViewById(R.id.phone_number_input_layout), true);
    View view2 = this.view;
    if (view2 != null) {
      ViewExtensionsKt2.setVisible(view2, true);
    }
    View view3 = fragment.getView();
    ((TextInputEditText) ((view3 == null) ? null : view3.findViewById(R.id.phone_number_input))).setKeyListener(null);
    View view4 = fragment.getView();
    View findViewById = (view4 == null) ? null : view4.findViewById(R.id.phone_number_input);
    // Captured so the static opener can reach this cell's fragment field.
    final PhoneProfileCell phoneProfileCell = this;
    ((TextInputEditText) findViewById).setOnClickListener(new View.OnClickListener() {
      public void onClick(final View view) {
        PhoneProfileCell.setupInput$openAddPhone(phoneProfileCell, view);
      }
    });
  }

  private static final void setupInput$openAddPhone(PhoneProfileCell phoneProfileCell, View view) {
    Intrinsics.checkNotNullParameter(phoneProfileCell, "this$0");
    Analytics.INSTANCE.track(AnalyticsEventFactory.phoneNumberClickEvent$default(AnalyticsEventFactory.INSTANCE, null, 1, null));
    // The fragment's navigator builds the transition to the new screen, slideInFromRight gives it
    // its animation, and execute runs it.
    NavigationAnimationsKt.slideInFromRight(HeadlessNavigator.Default.navigateTo(phoneProfileCell.fragment.getNavigator(), AddPhoneNumberFragment.Factory.create(phoneProfileCell.fragment, null, true, null), null, 2, null)).execute();
  }

  @Override
  public void bind(Profile profile) {
    Intrinsics.checkNotNullParameter(profile, "profile");
    setupInput(this.fragment);
  }

  @Override
  public boolean isValid(Profile profile) {
    Intrinsics.checkNotNullParameter(profile, "profile");
    return true;
  }

  @Override
  public boolean validate(Profile profile) {
    Intrinsics.checkNotNullParameter(profile, "profile");
    return true;
  }
}
