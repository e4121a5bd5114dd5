/*
 * Wraps the views of the compose modal layout for typed access. bind looks up the bottom sheet,
 * the compose view and the drag handle among the given root's children, in that order, and stops
 * at the first one that is absent. If all three are found, the root itself is cast to
 * CoordinatorLayout and stored twice: once as rootView, which getRoot returns, and once as the
 * public coordinatorLayout field. An absent view ends the bind with a NullPointerException naming
 * that view's resource.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.modal.R;

public final class ModalComposeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ImageView layoutDrag;
    @NonNull
    private final CoordinatorLayout rootView;
    
    /**
     * Only bind calls this constructor, and it passes the same CoordinatorLayout as both rootView
     * and coordinatorLayoutC, so the two fields always hold one object.
     */
    private ModalComposeBinding(@NonNull CoordinatorLayout rootView, 
                              @NonNull LinearLayout bottomSheetC, 
                              @NonNull ComposeView composeViewC, 
                              @NonNull ImageView layoutDragC, 
                              @NonNull CoordinatorLayout coordinatorLayoutC) {
        
        this.rootView = rootView;
        this.bottomSheet = bottomSheetC;
        this.composeView = composeViewC;
        this.layoutDrag = layoutDragC;
        this.coordinatorLayout = coordinatorLayoutC;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static @NonNull ModalComposeBinding bind(@NonNull View view) {
        CoordinatorLayout coordinatorLayoutC;
        
        // id is reassigned before each lookup, so on failure it still holds the id that was not
        // found. For example, if compose_view is absent, id stays R.id.compose_view and the
        // message names that resource.
        int id = R.id.bottom_sheet;
        LinearLayout bottomSheetC = ViewBindings.findChildViewById(view, id);
        if (bottomSheetC != null) {
            id = R.id.compose_view;
            ComposeView composeViewC = ViewBindings.findChildViewById(view, id);
            if (composeViewC != null) {
                id = R.id.layout_drag;
                ImageView layoutDragC = ViewBindings.findChildViewById(view, id);
                if (layoutDragC != null) {
                    // The root must itself be a CoordinatorLayout; any other view type throws
                    // ClassCastException here instead of reaching the message below.
                    coordinatorLayoutC = (CoordinatorLayout)view;
                    return new ModalComposeBinding(coordinatorLayoutC, 
                            bottomSheetC, 
                            composeViewC, 
                            layoutDragC, 
                            coordinatorLayoutC);
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable name rather than a number.
        String format = "Missing required view with ID: "
                .concat(view.getResources().getResourceName(id));
        throw new NullPointerException(format);
    }

    /**
     * Although this field is declared after bind, it is final and the constructor assigns it, so
     * it always holds the same object that getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
}
