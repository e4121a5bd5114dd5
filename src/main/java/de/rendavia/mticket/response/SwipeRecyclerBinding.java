/*
 * Binds a layout whose root is a SwipeRefreshLayout containing a RecyclerView with id
 * recycler_view, and exposes both views as fields.
 */
package de.rendavia.mticket.response;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.pt.R;

public final class SwipeRecyclerBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private SwipeRecyclerBinding(@NonNull SwipeRefreshLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SwipeRecyclerBinding bind(@NonNull View view) {
    int id;
    // A missing child breaks out of this labeled block with its id, so the code after it can
    // report which view was absent.
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      // The root is reused as swipeRefreshLayout, so both fields hold the same object; a root of
      // any other type throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;

      return new SwipeRecyclerBinding((SwipeRefreshLayout) view, recyclerView,
          swipeRefreshLayout);
    }
    // Builds the error text from the resource name of the missing id, then throws.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
