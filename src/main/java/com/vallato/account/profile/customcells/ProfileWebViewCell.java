/*
 * Shows the go-to-profile cell and, on tap, tracks the event and navigates to the web-view profile
 * screen with a slide-in-from-right animation. The profile's data is never read, and isValid and
 * validate both return true.
 */
package com.vallato.account.profile.customcells;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.account.R;
import com.vallato.account.profile.WebViewProfileFragment;
import com.vallato.analytics.Analytics;
import com.vallato.core.model.Profile;
import com.vallato.navigator.BaseScreenFragment;
import com.vallato.ui.molecule.CellLayoutV2;

import de.rendavia.mticket.response.AnalyticsEventFactory;
import de.rendavia.mticket.response.HeadlessNavigator;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.NavigationAnimationsKt;
import de.rendavia.mticket.response.ViewExtensionsKt2;

@StabilityInferred(parameters = 0)
public final class ProfileWebViewCell extends ProfileCell {
  private final BaseScreenFragment fragment;
  /**
   * Optional extra view made visible after the click listener is set; may be null.
   */
  private final View view;

  public ProfileWebViewCell(BaseScreenFragment fragment2, View view2) {
    super(ProfileCellType.ProfileWebView);
    Intrinsics.checkNotNullParameter(fragment2, "fragment");
    this.fragment = fragment2;
    this.view = view2;
  }

  private final void setupInput(final BaseScreenFragment fragment) {
    View view = fragment.getView();
    ViewExtensionsKt2.setVisible((view == null) ? null : view.findViewById(R.id.go_to_profile), true);
    View view2 = fragment.getView();
    ((CellLayoutV2) ((view2 == null) ? null : view2.findViewById(R.id.go_to_profile))).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
      public void onClick(final View view) {
        ProfileWebViewCell.setupInput$openProfileWebView(fragment, view);
      }
    });
    View view3 = this.view;
    if (view3 != null) {
      ViewExtensionsKt2.setVisible(view3, true);
    }
  }

  private static final void setupInput$openProfileWebView(BaseScreenFragment fragment, View view) {
    Intrinsics.checkNotNullParameter(fragment, "$this_bind");
    Analytics.INSTANCE.track(AnalyticsEventFactory.profileWebViewClickEvent$default(AnalyticsEventFactory.INSTANCE, null, 1, null));
    // The result of navigateTo is built first, then given the slide-in animation and executed;
    // WebViewProfileFragment.Companion.create takes no arguments, so the screen gets no profile
    // data from here.
    NavigationAnimationsKt.slideInFromRight(HeadlessNavigator.Default.navigateTo(fragment.getNavigator(), WebViewProfileFragment.Companion.create(), null, 2, null).build()).execute();
  }

  @Override
  public void bind(Profile profile) {
    Intrinsics.checkNotNullParameter(profile, "profile");
    // The profile is not read; bind only shows and wires the cell.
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
