/*
 * View binding for a payment-methods layout: bind looks up six child views by id under a root view
 * and keeps them in public final fields together with the root. Lookup stops at the first id that
 * is not found, and that view's resource name is reported in a NullPointerException.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.payments.generic.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.Navigation;

public final class PaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView isDefaultText;

  @NonNull
  public final Button makeDefault;

  @NonNull
  public final Navigation navigation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button remove;

  private PaymentMethodsBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout buttonsContainer, @NonNull TextView isDefaultText,
      @NonNull Button makeDefault, @NonNull Navigation navigation,
      @NonNull RecyclerView recyclerView, @NonNull Button remove) {
    this.rootLayout = rootLayout;
    this.buttonsContainer = buttonsContainer;
    this.isDefaultText = isDefaultText;
    this.makeDefault = makeDefault;
    this.navigation = navigation;
    this.recyclerView = recyclerView;
    this.remove = remove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PaymentMethodsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this block to the error path below; only the path where
    // all six views are found returns.
    missingId: {
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.is_default;
      TextView isDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (isDefaultText == null) {
        break missingId;
      }

      id = R.id.make_default;
      Button makeDefault = ViewBindings.findChildViewById(rootView, id);
      if (makeDefault == null) {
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

      id = R.id.remove;
      Button remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a root of another type throws
      // ClassCastException here.
      return new PaymentMethodsBinding((LinearLayout) rootView, buttonsContainer, isDefaultText,
          makeDefault, navigation, recyclerView, remove);
    }
    // Resolves the numeric id to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
