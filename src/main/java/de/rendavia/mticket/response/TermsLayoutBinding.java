/*
 * View binding for the terms screen layout: bind looks up each required child of a given root view
 * and builds the binding, throwing if any child is absent. Seven children are checked, but only
 * the continue button, the two images and the recycler view are kept as fields, together with the
 * root returned by getRoot. The container, barrier and snack bar target must exist for bind to
 * succeed even though the binding does not expose them.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.terms.R;
import com.vallato.ui.atom.Button;

public final class TermsLayoutBinding implements ViewBinding {
    @NonNull
    public final Button continueButton;

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView fullBleedImage;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Receives every looked-up view but stores only those exposed as fields.
     */
    private TermsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueButton, @NonNull FrameLayout continueButtonContainer, @NonNull ImageView fullBleedImage, @NonNull ImageView image, @NonNull Barrier listBarrier, @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout snackBarTarget) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.fullBleedImage = fullBleedImage;
        this.image = image;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TermsLayoutBinding bind(@NonNull View rootView) {
        // id always holds the most recent lookup, so when a lookup fails the exception names the
        // missing view.
        int id = R.id.continue_button;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.continue_button_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = R.id.full_bleed_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.image;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView2 != null) {
                        id = R.id.list_barrier;
                        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                        if (barrier != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView != null) {
                                id = R.id.snack_bar_target;
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                                if (coordinatorLayout != null) {
                                    // The root is cast to ConstraintLayout, so binding a root of
                                    // another type throws ClassCastException.
                                    return new TermsLayoutBinding((ConstraintLayout) rootView, button, frameLayout, imageView, imageView2, barrier, recyclerView, coordinatorLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view before the barrier is found but the barrier is not, id is
        // list_barrier and the message carries its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
