/*
 * Binds the sustainability leaf info layout. inflate creates the view hierarchy, and bind looks up
 * its seven required children by ID, failing at once if any is absent. Only the root, the
 * learn-more link and the source text are kept as fields; the other views are checked for presence
 * but not stored.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.sustainability.R;
import com.vallato.ui.atom.Link;

public final class LeafInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Link learnMore;

  @NonNull
  public final TextView source;

  /**
   * Guidelines, header, container and title are accepted but not stored.
   */
  private LeafInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endGuideline,
      @NonNull TextView header, @NonNull LinearLayout leafContainer, @NonNull Link learnMore,
      @NonNull TextView source, @NonNull Guideline startGuideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.learnMore = learnMore;
    this.source = source;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeafInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the layout root; attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sustainability_leaf_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeafInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id holds the first missing view's ID, and
    // the exception below names that resource.
    missingId: {
      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.leaf_container;
      LinearLayout leafContainer = ViewBindings.findChildViewById(rootView, id);
      if (leafContainer == null) {
        break missingId;
      }

      id = R.id.learn_more;
      Link learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LeafInfoBinding((ConstraintLayout) rootView, endGuideline, header, leafContainer,
          learnMore, source, startGuideline, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
