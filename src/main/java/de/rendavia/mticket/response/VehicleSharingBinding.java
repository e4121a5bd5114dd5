/*
 * Binds a coordinator-layout screen to its six required child views: bottom sheet, empty state,
 * header title, drag handle, back navigation and recycler list. bind() looks up each child by
 * resource id and builds the binding only when all of them are found; getRoot returns the
 * coordinator itself.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.sharing.R;
import com.vallato.ui.molecule.EmptyState;
import com.vallato.ui.molecule.NavigationEmpty;

public final class VehicleSharingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout bottomSheet;
    @NonNull
    public final EmptyState emptyState;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final ImageView layoutDrag;
    @NonNull
    public final NavigationEmpty navigationBack;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the view passed to bind, cast to CoordinatorLayout; getRoot returns it.
     */
    @NonNull
    private final CoordinatorLayout root;

    /**
     * rootView2 is not stored; only rootView is kept as root.
     */
    private VehicleSharingBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout bottomSheet2, @NonNull CoordinatorLayout rootView2, @NonNull EmptyState emptyState2, @NonNull TextView headerTitle2, @NonNull ImageView layoutDrag2, @NonNull NavigationEmpty navigationBack2, @NonNull RecyclerView recyclerView2) {
        this.root = rootView;
        this.bottomSheet = bottomSheet2;
        this.emptyState = emptyState2;
        this.headerTitle = headerTitle2;
        this.layoutDrag = layoutDrag2;
        this.navigationBack = navigationBack2;
        this.recyclerView = recyclerView2;
    }

    @NonNull
    public static VehicleSharingBinding bind(@NonNull View rootView) {
        int id = R.id.bottom_sheet;
        FrameLayout bottomSheet2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomSheet2 != null) {
            // The cast throws ClassCastException if the given root is not a CoordinatorLayout, and
            // that check happens before any further child lookup.
            CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;
            id = R.id.empty_state;
            EmptyState emptyState2 = (EmptyState) ViewBindings.findChildViewById(rootView, id);
            if (emptyState2 != null) {
                id = R.id.header_title;
                TextView headerTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (headerTitle2 != null) {
                    id = R.id.layout_drag;
                    ImageView layoutDrag2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (layoutDrag2 != null) {
                        id = R.id.navigation_back;
                        NavigationEmpty navigationBack2 = (NavigationEmpty) ViewBindings.findChildViewById(rootView, id);
                        if (navigationBack2 != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (recyclerView2 != null) {
                                // The same coordinator is passed for both root parameters.
                                return new VehicleSharingBinding(rootView2, bottomSheet2, rootView2, emptyState2, headerTitle2, layoutDrag2, navigationBack2, recyclerView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. Since id still holds the id of the failed
        // lookup, the message names the first missing view. For example, with only the header
        // title missing, it names header_title.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
