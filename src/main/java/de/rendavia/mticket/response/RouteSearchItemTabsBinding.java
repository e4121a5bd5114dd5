/*
 * View binding for a layout whose root is itself a RecyclerView. inflate builds the view without
 * attaching it, adds it to parent on request, and bind wraps the root.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallato.routesearch.R;

public final class RouteSearchItemTabsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RouteSearchItemTabsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteSearchItemTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.route_search_item_tabs, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteSearchItemTabsBinding bind(@NonNull View rootView) {
    // Fails with a named NullPointerException before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so recyclerView and rootView are the same object; any other root
    // type throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new RouteSearchItemTabsBinding((RecyclerView) rootView, recyclerView);
  }
}
