/*
 * Shows the profile's email as read-only text, hiding the field's layout when the email is null or
 * blank. Nothing can be chosen here: no click handler is set, and isValid and validate both return
 * true.
 */
package com.vallato.account.profile.customcells;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.vallato.account.R;
import com.vallato.core.model.Profile;

import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.ViewExtensionsKt2;

import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class EmailProfileCell extends ProfileCell {
  private final Fragment fragment;
  private final View view;

  public EmailProfileCell(Fragment fragment, View view) {
    super(ProfileCellType.Email);
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    this.fragment = fragment;
    this.view = view;
  }

  private final void setupEmailInput(Fragment fragment, Profile profile) {
    View view = fragment.getView();
    View findViewById = (view == null) ? null : view.findViewById(R.id.email_input_layout);
    Intrinsics.checkNotNullExpressionValue(findViewById, "email_input_layout");
    String email = profile.getEmail();
    // The layout is hidden when the email is null, empty or only whitespace, for example "  ".
    ViewExtensionsKt2.setGoneIf(findViewById, email == null || StringsKt.isBlank(email));
    // The extra view is made visible even when the email layout is hidden.
    View view2 = this.view;
    if (view2 != null) {
      ViewExtensionsKt2.setVisible(view2, true);
    }
    // Without a key listener the text cannot be changed by typing.
    View view3 = fragment.getView();
    ((TextInputEditText) ((view3 == null) ? null : view3.findViewById(R.id.email_input))).setKeyListener(null);
    View view4 = fragment.getView();
    ((TextInputEditText) ((view4 == null) ? null : view4.findViewById(R.id.email_input))).setText(profile.getEmail());
  }

  @Override
  public void bind(Profile profile) {
    Intrinsics.checkNotNullParameter(profile, "profile");
    setupEmailInput(this.fragment, profile);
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
