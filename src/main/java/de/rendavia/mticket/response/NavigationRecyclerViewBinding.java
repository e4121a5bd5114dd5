/*
 * View binding for a layout whose root is a LinearLayout holding a Navigation view and a
 * RecyclerView. bind looks up both children by id and fails fast if either is missing.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.history.R;
import com.vallato.ui.molecule.Navigation;

public final class NavigationRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RecyclerView recyclerView;

  private NavigationRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull Navigation navigation, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this labelled block
    // lets the code below name exactly the view that was not found.
    missingId: {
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

      // The root is cast to LinearLayout, so passing a view of any other type fails with
      // ClassCastException.
      return new NavigationRecyclerViewBinding((LinearLayout) rootView, navigation, recyclerView);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
