/*
 * Binds an inflated layout with a LinearLayout root to typed references for its app version text,
 * navigation bar and recycler view. Callers pass the inflated root to bind. It either returns a
 * binding that holds all three views or throws, so a binding never lacks a view, and getRoot
 * returns that same root.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.settings.R;
import com.vallato.ui.molecule.Navigation;

public final class AppVersionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RecyclerView recyclerView;

  private AppVersionListBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull Navigation navigation, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.navigation = navigation;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppVersionListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so when a view is absent the break leaves id naming
    // exactly that view for the error below; later views are not looked up.
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.navigation;
      Navigation navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new AppVersionListBinding((LinearLayout) rootView, appVersion, navigation,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
