/*
 * View binding for the where_to_search layout. inflate() builds the view tree and passes its root
 * to bind(). bind() looks up each required child by id, in a fixed order, and either returns the
 * finished binding or throws with the name of the first id it could not find. The root view must
 * itself be a CardView.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.recycler.adapter.R;
import com.vallato.ui.atom.IconV2;

public final class WhereToSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IconV2 homeIcon;

  @NonNull
  public final IconV2 iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final IconV2 workIcon;

  private WhereToSearchBinding(@NonNull CardView rootView, @NonNull IconV2 homeIcon,
      @NonNull IconV2 iconView, @NonNull TextView titleView,
      @NonNull ConstraintLayout whereToSearchLayout, @NonNull CardView root,
      @NonNull IconV2 workIcon) {
    this.rootView = rootView;
    this.homeIcon = homeIcon;
    this.iconView = iconView;
    this.titleView = titleView;
    this.workIcon = workIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WhereToSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.where_to_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhereToSearchBinding bind(@NonNull View rootView) {
    // id always holds the most recently searched id, so a break out of the labelled block leaves
    // the missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.home;
      IconV2 homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      IconV2 iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.where_to_search;
      ConstraintLayout whereToSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (whereToSearchLayout == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException instead of the
      // missing-view error.
      CardView root = (CardView) rootView;

      id = R.id.work;
      IconV2 workIcon = ViewBindings.findChildViewById(rootView, id);
      if (workIcon == null) {
        break missingId;
      }

      return new WhereToSearchBinding((CardView) rootView, homeIcon, iconView, titleView,
          whereToSearchLayout, root, workIcon);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
