/*
 * View binding for the feedback comment layout, exposing its checkbox, text input and send button
 * alongside the ConstraintLayout root. inflate creates the view tree and passes it to bind, which
 * looks up every required child and builds the binding, or fails naming the first view it could
 * not find.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.vallato.feedback.R;
import com.vallato.ui.atom.Button;

public final class FeedbackNpsCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final Button sendButton;

  private FeedbackNpsCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextInputEditText input, @NonNull Button sendButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.input = input;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackNpsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the root to parent itself only when attachToParent is
    // true; in that case parent must not be null.
    View root = inflater.inflate(R.layout.feedback_nps_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackNpsCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when a view is missing the break leaves id naming that
    // view; checkbox, input, send_button and title are all required and are checked in that order.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new FeedbackNpsCommentBinding((ConstraintLayout) rootView, checkBox, input,
          sendButton, title);
    }
    // Reached only through a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
