/*
 * Holds typed references to a ConstraintLayout root and its two segmented toggles for the
 * direction and class selection item layout. inflate builds the layout and then delegates to bind.
 * bind looks up each required child by ID and either returns a binding or throws, naming the first
 * ID that was not found.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.tickets.R;
import com.vallato.ui.molecule.SegmentedToggle;
import com.vallato.ui.molecule.SegmentedToggleIcons;

public final class TicketsItemDirectionAndClassSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SegmentedToggle classControls;

  @NonNull
  public final SegmentedToggleIcons wayControls;

  private TicketsItemDirectionAndClassSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentedToggle classControls, @NonNull SegmentedToggleIcons wayControls) {
    this.rootView = rootView;
    this.classControls = classControls;
    this.wayControls = wayControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsItemDirectionAndClassSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind runs on the layout's own root, and attaching
    // is done separately with addView.
    View root = inflater.inflate(R.layout.tickets_item_direction_and_class_selection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsItemDirectionAndClassSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id still holding the missing ID, which the
    // code after the block then reports.
    missingId: {
      id = R.id.class_controls;
      SegmentedToggle classControls = ViewBindings.findChildViewById(rootView, id);
      if (classControls == null) {
        break missingId;
      }

      id = R.id.way_controls;
      SegmentedToggleIcons wayControls = ViewBindings.findChildViewById(rootView, id);
      if (wayControls == null) {
        break missingId;
      }

      // The cast assumes the given root view is a ConstraintLayout, so any other view type throws
      // a ClassCastException.
      return new TicketsItemDirectionAndClassSelectionBinding((ConstraintLayout) rootView,
          classControls, wayControls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
