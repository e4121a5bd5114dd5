/*
 * View binding for the payment-method section layout, holding typed references to its child views.
 * inflate builds the layout without attaching it, adds it to parent on request and passes the root
 * to bind. bind looks up each required child by id in a fixed order and returns a complete
 * binding. The first child it cannot find ends the lookup with a NullPointerException that names
 * that resource.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.payments.R;

public final class PaymentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout paymentGroup;

  @NonNull
  public final TextView paymentHeader;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView selectingHeader;

  @NonNull
  public final TextView selectingTitle;

  @NonNull
  public final LinearLayout selectionGroup;

  private PaymentContainerBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow,
      @NonNull LinearLayout paymentGroup, @NonNull TextView paymentHeader,
      @NonNull TextView paymentTitle, @NonNull ConstraintLayout container,
      @NonNull TextView selectingHeader, @NonNull TextView selectingTitle,
      @NonNull LinearLayout selectionGroup) {
    this.rootView = rootView;
    // container and rootView hold the same ConstraintLayout, because bind passes the root view for
    // both.
    this.container = container;
    this.paymentGroup = paymentGroup;
    this.paymentHeader = paymentHeader;
    this.paymentTitle = paymentTitle;
    this.selectingHeader = selectingHeader;
    this.selectingTitle = selectingTitle;
    this.selectionGroup = selectionGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed with false so the inflater can give the root its layout params, and
    // bind always receives the inflated root rather than parent. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.payment_cell_section_payment_method_with_trip_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentContainerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the child that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so the return inside
    // is reached only when every child was found.
    missingId: {
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.payment_group;
      LinearLayout paymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroup == null) {
        break missingId;
      }

      id = R.id.payment_header;
      TextView paymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeader == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // The root itself is the container; this cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.selecting_header;
      TextView selectingHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectingHeader == null) {
        break missingId;
      }

      id = R.id.selecting_title;
      TextView selectingTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectingTitle == null) {
        break missingId;
      }

      id = R.id.selection_group;
      LinearLayout selectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectionGroup == null) {
        break missingId;
      }

      return new PaymentContainerBinding((ConstraintLayout) rootView, flow, paymentGroup,
          paymentHeader, paymentTitle, container, selectingHeader, selectingTitle,
          selectionGroup);
    }
    // Example: if payment_header is absent, id equals R.id.payment_header here and the message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
