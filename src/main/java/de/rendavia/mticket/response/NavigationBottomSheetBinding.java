/*
 * View binding for a bottom sheet whose root is a CoordinatorLayout. bind looks up each required
 * child by resource ID in a fixed order and throws on the first one missing. Otherwise it builds
 * the binding, which exposes the sheet container, drag handle, back navigation and RecyclerView.
 * getRoot returns the coordinator passed to bind.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.rental.R;
import com.vallato.ui.atom.Divider;
import com.vallato.ui.molecule.NavigationEmpty;

public final class NavigationBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ImageView dragHandle;
    @NonNull
    public final NavigationEmpty navigationBack;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only five of the eight arguments are kept. bind passes the root coordinator twice, once as
     * the root and once in the third position.
     */
    private NavigationBottomSheetBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout linearLayout, @NonNull CoordinatorLayout rootCoordinatorLayout, @NonNull ConstraintLayout constraintLayout, @NonNull Divider divider, @NonNull ImageView imageView, @NonNull NavigationEmpty navigationEmpty, @NonNull RecyclerView recyclerView) {
        this.rootView = coordinatorLayout;
        this.bottomSheet = linearLayout;
        this.dragHandle = imageView;
        this.navigationBack = navigationEmpty;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static NavigationBottomSheetBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. When a lookup returns null, control falls out of
        // the nested ifs with id still holding the ID that failed. For example, if header_divider
        // is absent, the error names header_divider and not recycler_view.
        int id = R.id.bottom_sheet;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            // The cast assumes bind was given the layout's root. Any other view type throws
            // ClassCastException here, but only after bottom_sheet has been found.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            id = R.id.header;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.header_divider;
                Divider divider = (Divider) ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = R.id.layout_drag;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.navigation_back;
                        NavigationEmpty navigationEmpty = (NavigationEmpty) ViewBindings.findChildViewById(view, id);
                        if (navigationEmpty != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                return new NavigationBottomSheetBinding(coordinatorLayout, linearLayout, coordinatorLayout, constraintLayout, divider, imageView, navigationEmpty, recyclerView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        // Fails fast with the resource name rather than returning a partial binding, so the
        // @NonNull fields are never null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
