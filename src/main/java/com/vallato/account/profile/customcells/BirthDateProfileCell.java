/*
 * Shows the profile's birth date in a read-only text field and opens a birth-date selection modal
 * when the field is tapped. bind fills and wires the field through setupInput, whose click
 * listener calls the static opener with the birth date read at bind time. validate runs the same
 * non-blank check as isValid and, on failure, puts an error on the field's layout. bind clears
 * that error again, so a later bind after the date is set removes the message.
 */
package com.vallato.account.profile.customcells;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vallato.account.R;
import com.vallato.account.modal.BirthDateSelectionModal;
import com.vallato.analytics.Analytics;
import com.vallato.core.model.Profile;

import de.rendavia.mticket.response.AnalyticsEventFactory;
import de.rendavia.mticket.response.DateFormatter2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import de.rendavia.mticket.response.DialogExtensionsKt;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.ViewExtensionsKt2;

import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class BirthDateProfileCell extends ProfileCell {
  /**
   * Fragment whose view holds the birth-date field and whose child fragment manager shows the
   * modal.
   */
  private final Fragment fragment;
  /**
   * Optional extra view made visible on each bind; may be null.
   */
  private final View view;

  public BirthDateProfileCell(Fragment fragment, View view) {
    super(ProfileCellType.BirthDate);
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    this.fragment = fragment;
    this.view = view;
  }

  // Default-arguments overload; the view defaults to null.
  public BirthDateProfileCell(Fragment fragment, View view, int mask, DefaultConstructorMarker marker) {
    // Mask 2 marks the view as defaulted, so it becomes null; mask 0 keeps the passed view.
    this(fragment, (mask & 2) != 0 ? null : view);
  }

  private final void setupInput(final Fragment fragment, Profile profile) {
    View view = fragment.getView();
    ViewExtensionsKt2.setVisible((view == null) ? null : view.findViewById(R.id.birth_date_input_layout), true);
    View view2 = this.view;
    if (view2 != null) {
      ViewExtensionsKt2.setVisible(view2, true);
    }
    // Clearing the key listener stops typing into the field, so the date can only change through
    // the modal.
    View view3 = fragment.getView();
    ((TextInputEditText) ((view3 == null) ? null : view3.findViewById(R.id.birth_date_input))).setKeyListener(null);
    // Read once here and captured by the listener; if the profile changes, bind must run again for
    // the modal to start from the new value.
    final String birthDate = profile.getBirthDate();
    View view4 = fragment.getView();
    ((TextInputLayout) ((view4 == null) ? null : view4.findViewById(R.id.birth_date_input_layout))).setError(null);
    // The field shows the formatted date, while the modal receives the raw stored string.
    View view5 = fragment.getView();
    ((TextInputEditText) ((view5 == null) ? null : view5.findViewById(R.id.birth_date_input))).setText(DateFormatter2.INSTANCE.formatDate(birthDate));
    View view6 = fragment.getView();
    ((TextInputEditText) ((view6 != null) ? view6.findViewById(R.id.birth_date_input) : null)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
      public void onClick(final View view) {
        BirthDateProfileCell.setupInput$openBirthDateModal(birthDate, fragment, view);
      }
    });
  }

  private static final void setupInput$openBirthDateModal(String str, Fragment fragment, View view) {
    Intrinsics.checkNotNullParameter(fragment, "$this_bind");
    // The tap is tracked before the modal is created and shown through the fragment's child
    // fragment manager with showIfSafe.
    Analytics.INSTANCE.track(AnalyticsEventFactory.birthDateClickEvent$default(AnalyticsEventFactory.INSTANCE, null, null, 3, null));
    BirthDateSelectionModal modal = BirthDateSelectionModal.Companion.newInstance(str);
    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
    DialogExtensionsKt.showIfSafe$default(modal, childFragmentManager, null, 2, null);
  }

  private final boolean validateWithError(Fragment fragment, Profile profile) {
    // Example: a birth date of "  " is blank, so isValid returns false and the layout gets the
    // picker title as its error text; a non-blank value returns true without touching the view.
    boolean valid = isValid(profile);
    if (valid) {
      return valid;
    }
    View view = fragment.getView();
    TextInputLayout textInputLayout = (TextInputLayout) ((view == null) ? null : view.findViewById(R.id.birth_date_input_layout));
    textInputLayout.setError(fragment.getString(R.string.BIRTHDATE_PICKER_MODAL_TITLE));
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
    String birthDate = profile.getBirthDate();
    // Null, empty and whitespace-only values are invalid; the text is not parsed, so any other
    // non-blank string passes.
    return !(birthDate == null || StringsKt.isBlank(birthDate));
  }

  @Override
  public boolean validate(Profile profile) {
    Intrinsics.checkNotNullParameter(profile, "profile");
    return validateWithError(this.fragment, profile);
  }
}
