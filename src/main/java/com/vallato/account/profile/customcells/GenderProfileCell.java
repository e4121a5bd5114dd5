/*
 * Shows the profile's gender as localized text in a read-only field and opens a gender selection
 * modal on tap. setupInput reads the gender once at bind time and hands it, with the field's
 * context, to the static opener, which converts it to a code for the modal. isValid accepts only
 * MALE, FEMALE or OTHER. validate runs that check and, on failure, sets an error on the field's
 * layout, which the next bind clears.
 */
package com.vallato.account.profile.customcells;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vallato.account.R;
import com.vallato.account.modal.GenderSelectionModal;
import com.vallato.analytics.Analytics;
import com.vallato.core.model.Gender;
import com.vallato.core.model.Profile;

import de.rendavia.mticket.response.AnalyticsEventFactory;
import de.rendavia.mticket.response.CollectionUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import de.rendavia.mticket.response.DialogExtensionsKt;
import de.rendavia.mticket.response.GenderKt;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.ViewExtensionsKt2;

@StabilityInferred(parameters = 0)
public final class GenderProfileCell extends ProfileCell {
  private final Fragment fragment;
  private final View view;

  public GenderProfileCell(Fragment fragment, View view2) {
    super(ProfileCellType.Gender);
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    this.fragment = fragment;
    this.view = view2;
  }

  // Default-arguments overload; the view defaults to null.
  public GenderProfileCell(Fragment fragment, View view, int mask, DefaultConstructorMarker marker) {
    // Mask 2 marks the view as defaulted, so it becomes null; mask 0 keeps the passed view.
    this(fragment, (mask & 2) != 0 ? null : view);
  }

  private final void setupInput(final Fragment fragment, Profile profile) {
    View view = fragment.getView();
    ViewExtensionsKt2.setVisible((view == null) ? null : view.findViewById(R.id.gender_input_layout), true);
    View view2 = this.view;
    if (view2 != null) {
      ViewExtensionsKt2.setVisible(view2, true);
    }
    View view3 = fragment.getView();
    // The context comes from the edit text and serves both the display text and, through the
    // listener, the creation of the modal.
    final Context context = ((TextInputEditText) ((view3 == null) ? null : view3.findViewById(R.id.gender_input))).getContext();
    // Captured for the listener, so the modal's starting selection reflects the gender at the last
    // bind, not later changes to the profile.
    final Gender gender = profile.getGender();
    View view4 = fragment.getView();
    ((TextInputEditText) ((view4 == null) ? null : view4.findViewById(R.id.gender_input))).setKeyListener(null);
    // Clearing any earlier error means a rebind after the gender is set removes the message set by
    // validateWithError.
    View view5 = fragment.getView();
    ((TextInputLayout) ((view5 == null) ? null : view5.findViewById(R.id.gender_input_layout))).setError(null);
    // A null gender leaves the field empty instead of calling genderText.
    View view6 = fragment.getView();
    TextInputEditText textInputEditText = (TextInputEditText) ((view6 == null) ? null : view6.findViewById(R.id.gender_input));
    Intrinsics.checkNotNullExpressionValue(context, "context");
    textInputEditText.setText(gender == null ? null : GenderKt.genderText(gender, context));
    View view7 = fragment.getView();
    ((TextInputEditText) ((view7 != null) ? view7.findViewById(R.id.gender_input) : null)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
      public void onClick(final View view) {
        GenderProfileCell.setupInput$openGenderModal(context, gender, fragment, view);
      }
    });
  }

  private static final void setupInput$openGenderModal(Context context, Gender gender, Fragment fragment, View view) {
    // A null gender in the profile opens the modal with nothing selected.
    Intrinsics.checkNotNullParameter(fragment, "$this_bind");
    // The tap is tracked before the modal is built and shown through the fragment's child fragment
    // manager with showIfSafe.
    Analytics.INSTANCE.track(AnalyticsEventFactory.genderClickEvent$default(AnalyticsEventFactory.INSTANCE, null, 1, null));
    GenderSelectionModal.Companion companion = GenderSelectionModal.Companion;
    Intrinsics.checkNotNullExpressionValue(context, "context");
    GenderSelectionModal newInstance = companion.newInstance(context, GenderKt.genderToCode(gender));
    androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
    DialogExtensionsKt.showIfSafe$default(newInstance, childFragmentManager, null, 2, null);
  }

  private final boolean validateWithError(Fragment fragment, Profile profile) {
    boolean valid = isValid(profile);
    if (valid) {
      return valid;
    }
    View view = fragment.getView();
    TextInputLayout textInputLayout = (TextInputLayout) ((view == null) ? null : view.findViewById(R.id.gender_input_layout));
    // The modal's title string also serves as the error message.
    textInputLayout.setError(fragment.getString(R.string.PROFILE_GENDER_SELECTION_MODAL_TITLE));
    return valid;
  }

  @Override
  public void bind(Profile profile) {
    Intrinsics.checkNotNullParameter(profile, "profile");
    setupInput(this.fragment, profile);
  }

  @Override
  public boolean isValid(Profile profile) {
    Intrinsics.checkNotNullParameter(profile, "profile");
    // Example: a null gender is not in the three-element list, so contains returns false and the
    // cell is invalid; any Gender value outside these three fails the same way.
    return CollectionUtils.listOf(new Gender[]{Gender.MALE, Gender.FEMALE, Gender.OTHER}).contains(profile.getGender());
  }

  @Override
  public boolean validate(Profile profile) {
    Intrinsics.checkNotNullParameter(profile, "profile");
    return validateWithError(this.fragment, profile);
  }
}
