/*
 * Holds typed references to the views of the modal bottom sheet layout. The bind method finds each
 * required child once, so callers can use the fields without repeated lookups. The root view
 * itself is the coordinator layout, so getRoot and coordinatorLayout return the same object. A
 * layout missing any required child fails at bind time instead of at first use.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.modal.R;
import com.vallato.ui.atom.Button;

public final class ModalBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final FrameLayout cancelButtonContainer;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView layoutDrag;
    @NonNull
    public final RecyclerView modalRecyclerView;
    @NonNull
    private final CoordinatorLayout root;

    private ModalBottomSheetBinding(@NonNull CoordinatorLayout root, @NonNull LinearLayout bottomSheet, @NonNull Button cancelButton, @NonNull FrameLayout cancelButtonContainer, @NonNull ImageView layoutDrag, @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView modalRecyclerView) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.cancelButton = cancelButton;
        this.cancelButtonContainer = cancelButtonContainer;
        this.layoutDrag = layoutDrag;
        this.coordinatorLayout = coordinatorLayout;
        this.modalRecyclerView = modalRecyclerView;
    }

    @NonNull
    public static ModalBottomSheetBinding bind(@NonNull View rootView) {
        // i always holds the ID of the latest lookup, so the exception below names the first view
        // that was not found.
        int i = R.id.bottom_sheet;
        LinearLayout bottomSheet = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (bottomSheet != null) {
            i = R.id.cancel_button;
            Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, i);
            if (cancelButton != null) {
                i = R.id.cancel_button_container;
                FrameLayout cancelButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (cancelButtonContainer != null) {
                    i = R.id.layout_drag;
                    ImageView layoutDrag = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (layoutDrag != null) {
                        // rootView is cast instead of searched for, so bind expects a
                        // CoordinatorLayout root and throws ClassCastException for any other type.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                        i = R.id.modal_recycler_view;
                        RecyclerView modalRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                        if (modalRecyclerView != null) {
                            // The root is passed twice, once as the root and once as
                            // coordinatorLayout.
                            return new ModalBottomSheetBinding(coordinatorLayout, bottomSheet, cancelButton, cancelButtonContainer, layoutDrag, coordinatorLayout, modalRecyclerView);
                        }
                    }
                }
            }
        }
        // The exception message ends with the resource name, for example the name of the
        // bottom_sheet ID when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
