/*
 * View binding for a LinearLayout root that holds a nested linear layout and a recycler view. bind
 * looks up each required child by id, in order, and wraps the root with them; if a child is absent
 * it throws.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.home.R;

public final class PoweredByTrafiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout poweredByTrafi;

  @NonNull
  public final RecyclerView recyclerView;

  private PoweredByTrafiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout poweredByTrafi, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.poweredByTrafi = poweredByTrafi;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoweredByTrafiBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the labeled block jumps straight to the error path with id still set to
    // the missing view's id. That id becomes a resource name in the message.
    missingId:
    {
      id = R.id.powered_by_trafi;
      LinearLayout poweredByTrafi = ViewBindings.findChildViewById(rootView, id);
      if (poweredByTrafi == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast fails.
      return new PoweredByTrafiBinding((LinearLayout) rootView, poweredByTrafi, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
