/*
 * Shows the profile's country as a localized name in a read-only field and opens a country
 * selection modal on tap. setupInput finds the name by matching the stored country code against
 * the list given at construction. The click listener keeps the profile object and reads its
 * country only when tapped, falling back to the region's country id when it is null. validate
 * applies isValid's non-blank check and, when it fails, sets an error directly on the edit text.
 */
package com.vallato.account.profile.customcells;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.vallato.account.R;
import com.vallato.account.modal.CountrySelectionModal;
import com.vallato.analytics.Analytics;
import com.vallato.core.model.Profile;
import com.vallato.core.model.Region;
import com.vallato.navigator.BaseScreenFragment;

import de.rendavia.mticket.response.AnalyticsEventFactory;
import de.rendavia.mticket.response.Country;
import kotlin.jvm.internal.DefaultConstructorMarker;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.OnResultListener;
import de.rendavia.mticket.response.ViewExtensionsKt2;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class CountryProfileCell<T extends BaseScreenFragment & OnResultListener> extends ProfileCell {
  /**
   * Localized countries searched by code to find the displayed name; the first entry with an equal
   * code wins.
   */
  private final List<Country> countries;
  private final T fragment;
  private final Region region;
  private final View view;

  public CountryProfileCell(T fragment, List<Country> localizedCountries, Region region, View view2) {
    super(ProfileCellType.Country);
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(localizedCountries, "localizedCountries");
    Intrinsics.checkNotNullParameter(region, "region");
    this.fragment = fragment;
    this.countries = localizedCountries;
    this.region = region;
    this.view = view2;
  }

  // Default-arguments overload; the view defaults to null.
  public CountryProfileCell(BaseScreenFragment fragment, List list, Region region, View view, int mask, DefaultConstructorMarker marker) {
    // Mask 8 marks the fourth argument, the view, as defaulted, so it becomes null; mask 0 keeps
    // the passed view.
    this((T) fragment, list, region, (mask & 8) != 0 ? null : view);
  }

  private final void setupInput(Fragment fragment, final Profile profile) {
    View view = fragment.getView();
    ViewExtensionsKt2.setVisible((view == null) ? null : view.findViewById(R.id.country_input_layout), true);
    View view2 = this.view;
    if (view2 != null) {
      ViewExtensionsKt2.setVisible(view2, true);
    }
    // Linear search for the first country whose code equals the profile's country; if none
    // matches, match stays null and the field text is set to null. Example: a stored code with no
    // list entry shows an empty field, yet isValid still passes because it checks only the code.
    Iterator iterator = this.countries.iterator();
    Object match;
    while (true) {
      if (!iterator.hasNext()) {
        match = null;
        break;
      }
      Object next = iterator.next();
      if (Intrinsics.areEqual(((Country) next).getCode(), profile.getCountry())) {
        match = next;
        break;
      }
    }
    Country country = (Country) match;
    String name = country == null ? null : country.getName();
    View view3 = fragment.getView();
    ((TextInputEditText) ((view3 == null) ? null : view3.findViewById(R.id.country_input))).setText(name);
    View view4 = fragment.getView();
    ((TextInputEditText) ((view4 == null) ? null : view4.findViewById(R.id.country_input))).setKeyListener(null);
    // The listener captures the profile object rather than its country value, so each tap reads
    // whatever country that object holds at tap time.
    View view5 = fragment.getView();
    ((TextInputEditText) ((view5 == null) ? null : view5.findViewById(R.id.country_input))).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
      public void onClick(final View view) {
        CountryProfileCell.setupInput$openCountryModal(profile, CountryProfileCell.this, view);
      }
    });
  }

  private static final void setupInput$openCountryModal(Profile profile, CountryProfileCell<?> countryProfileCell, View view) {
    Intrinsics.checkNotNullParameter(profile, "$profile");
    Intrinsics.checkNotNullParameter(countryProfileCell, "this$0");
    Analytics.INSTANCE.track(AnalyticsEventFactory.countryClickEvent$default(AnalyticsEventFactory.INSTANCE, null, 1, null));
    CountrySelectionModal.Companion companion = CountrySelectionModal.Companion;
    String country = profile.getCountry();
    // A null country falls back to the region's country id; a blank but non-null code is passed on
    // as it is.
    companion.newInstance(country == null ? countryProfileCell.region.getCountryId() : country, countryProfileCell.fragment);
  }

  private final boolean validateWithError(Fragment fragment, Profile profile) {
    boolean valid = isValid(profile);
    if (valid) {
      return valid;
    }
    View view = fragment.getView();
    // The error is set on the edit text itself, with the select-country header as its message.
    TextInputEditText textInputEditText = (TextInputEditText) ((view == null) ? null : view.findViewById(R.id.country_input));
    textInputEditText.setError(fragment.getString(R.string.ACCOUNTS_EDIT_PROFILE_SELECT_COUNTRY_HEADER));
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
    String country = profile.getCountry();
    // Null, empty and whitespace-only codes fail; the code need not appear in the countries list
    // to pass.
    return !(country == null || StringsKt.isBlank(country));
  }

  @Override
  public boolean validate(Profile profile) {
    Intrinsics.checkNotNullParameter(profile, "profile");
    return validateWithError(this.fragment, profile);
  }
}
