/*
 * View binding for the feedback form layout. bind looks up each required child of the given root
 * by id and wraps them with the root in one object. If any child is missing, it throws with that
 * child's resource name. The header TextView must be present but is not kept as a field.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.routesearch.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.Input;
import com.vallato.ui.molecule.Navigation;

public final class FeedbackFormBinding implements ViewBinding {
   @NonNull
   public final Input commentInput;
   @NonNull
   public final Navigation navigation;
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final NestedScrollView scrollView;
   @NonNull
   public final Button sendFeedbackButton;
   @NonNull
   public final FrameLayout sendFeedbackButtonContainer;

   /**
    * header is accepted but not stored. Only the root and five children become fields.
    */
   private FeedbackFormBinding(@NonNull LinearLayout rootView, @NonNull Input commentInput, @NonNull TextView header, @NonNull Navigation navigation, @NonNull NestedScrollView scrollView, @NonNull Button sendFeedbackButton, @NonNull FrameLayout sendFeedbackButtonContainer) {
      this.rootView = rootView;
      this.commentInput = commentInput;
      this.navigation = navigation;
      this.scrollView = scrollView;
      this.sendFeedbackButton = sendFeedbackButton;
      this.sendFeedbackButtonContainer = sendFeedbackButtonContainer;
   }

   @NonNull
   public static FeedbackFormBinding bind(@NonNull View view) {
      int id;
      // The lookups run in a fixed order, and the first view that is missing decides the id
      // reported.
      Input input = (Input)ViewBindings.findChildViewById(view, R.id.comment_input);
      if (input != null) {
         TextView header = (TextView)ViewBindings.findChildViewById(view, R.id.header);
         if (header != null) {
            Navigation navigation = (Navigation)ViewBindings.findChildViewById(view, R.id.navigation);
            if (navigation != null) {
               NestedScrollView scrollView = (NestedScrollView)ViewBindings.findChildViewById(view, R.id.scroll_view);
               if (scrollView != null) {
                  Button button = (Button)ViewBindings.findChildViewById(view, R.id.send_feedback_button);
                  if (button != null) {
                     FrameLayout container = (FrameLayout)ViewBindings.findChildViewById(view, R.id.send_feedback_button_container);
                     if (container != null) {
                        // The root view is cast to LinearLayout, so a root of another type throws
                        // ClassCastException.
                        return new FeedbackFormBinding((LinearLayout)view, input, header, navigation, scrollView, button, container);
                     }

                     // Each else branch records the id of the view whose lookup failed at that
                     // nesting level.
                     id = R.id.send_feedback_button_container;
                  } else {
                     id = R.id.send_feedback_button;
                  }
               } else {
                  id = R.id.scroll_view;
               }
            } else {
               id = R.id.navigation;
            }
         } else {
            id = R.id.header;
         }
      } else {
         id = R.id.comment_input;
      }

      // For example, a missing scroll view produces "Missing required view with ID: " followed by
      // scroll_view's full resource name in package:type/name form.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // This is the same view that was passed to bind.
      return this.rootView;
   }
}
