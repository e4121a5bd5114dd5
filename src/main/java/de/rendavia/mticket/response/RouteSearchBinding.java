/*
 * Binds the route search layout. bind looks up each required child by id under the given root, in
 * a fixed order, and stops at the first one that is missing. It then throws a NullPointerException
 * whose message names that id's resource name. If every view is found, the root is cast to
 * LinearLayout and a binding holding ten of the views is returned. The dotted line and both
 * drawables are required to exist but are not kept. getRoot hands back the root for the caller to
 * attach or inflate into.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.tickets.R;
import com.vallato.tickets.search.DottedLineView;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.Navigation;

public final class RouteSearchBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout constraintContainer;
   @NonNull
   public final FrameLayout fromButton;
   @NonNull
   public final TextView fromText;
   @NonNull
   public final Navigation navigation;
   @NonNull
   public final RecyclerView recyclerView;
   /**
    * Holds the view passed to bind, which must be a LinearLayout.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final FrameLayout swapButton;
   @NonNull
   public final SwipeRefreshLayout swipeRefreshLayout;
   @NonNull
   public final FrameLayout toButton;
   @NonNull
   public final TextView toText;

   /**
    * Receives thirteen views but stores only ten; dottedLine, fromDrawable and toDrawable serve
    * only to prove that they exist.
    */
   private RouteSearchBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintContainer, @NonNull DottedLineView dottedLine, @NonNull FrameLayout fromButton, @NonNull View fromDrawable, @NonNull TextView fromText, @NonNull Navigation navigation, @NonNull RecyclerView recyclerView, @NonNull FrameLayout swapButton, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout toButton, @NonNull IconV2 toDrawable, @NonNull TextView toText) {
      this.rootView = rootView;
      this.constraintContainer = constraintContainer;
      this.fromButton = fromButton;
      this.fromText = fromText;
      this.navigation = navigation;
      this.recyclerView = recyclerView;
      this.swapButton = swapButton;
      this.swipeRefreshLayout = swipeRefreshLayout;
      this.toButton = toButton;
      this.toText = toText;
   }

   @NonNull
   public static RouteSearchBinding bind(@NonNull View rootView) {
      // id always holds the id currently being looked up, so after any failed check it names the
      // first missing view.
      int id = R.id.constraint_container;
      // Each lookup searches below rootView, and the cast fails with ClassCastException if a view
      // of another class has that id.
      ConstraintLayout constraintContainer = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer != null) {
         id = R.id.dotted_line;
         DottedLineView dottedLine = (DottedLineView)ViewBindings.findChildViewById(rootView, id);
         if (dottedLine != null) {
            id = R.id.from_button;
            FrameLayout fromButton = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
            if (fromButton != null) {
               id = R.id.from_drawable;
               View fromDrawable = ViewBindings.findChildViewById(rootView, id);
               if (fromDrawable != null) {
                  id = R.id.from_text;
                  TextView fromText = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (fromText != null) {
                     id = R.id.navigation;
                     Navigation navigation = (Navigation)ViewBindings.findChildViewById(rootView, id);
                     if (navigation != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                           id = R.id.swap_button;
                           FrameLayout swapButton = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                           if (swapButton != null) {
                              id = R.id.swipe_refresh_layout;
                              SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, id);
                              if (swipeRefreshLayout != null) {
                                 id = R.id.to_button;
                                 FrameLayout toButton = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                                 if (toButton != null) {
                                    id = R.id.to_drawable;
                                    IconV2 toDrawable = (IconV2)ViewBindings.findChildViewById(rootView, id);
                                    if (toDrawable != null) {
                                       id = R.id.to_text;
                                       TextView toText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                       if (toText != null) {
                                          // Throws ClassCastException if the root is not a
                                          // LinearLayout.
                                          return new RouteSearchBinding((LinearLayout)rootView, constraintContainer, dottedLine, fromButton, fromDrawable, fromText, navigation, recyclerView, swapButton, swipeRefreshLayout, toButton, toDrawable, toText);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null.
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // Returns the LinearLayout that was passed to bind.
      return this.rootView;
   }
}
