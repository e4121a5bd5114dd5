/*
 * Holds typed references to the views of a bottom-sheet layout whose root is a CoordinatorLayout.
 * The static bind method looks up each required child by resource id in a fixed order, casts the
 * given view itself to the root type, and passes everything to the private constructor. If any
 * lookup returns null it throws rather than return a partly filled binding. getRoot hands back the
 * same CoordinatorLayout that bind received.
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
import com.vallato.ui.molecule.NavigationEmpty;

public final class BottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final ImageView layoutDrag;
    @NonNull
    public final NavigationEmpty navigationBack;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The root and the public coordinator field refer to one and the same object, since bind
     * passes the given view for both.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomSheetBinding bind(@NonNull View view) {
        // The id variable is overwritten before each lookup so that on failure it still holds the
        // id that was not found; for example, if the header lookup returns null, the exception
        // message names R.id.header.
        int id = R.id.bottom_sheet;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            // The given view is cast, not looked up; passing a view that is not a
            // CoordinatorLayout fails here with ClassCastException.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            id = R.id.header;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.layout_drag;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.navigation_back;
                    NavigationEmpty navigationEmpty = (NavigationEmpty) ViewBindings.findChildViewById(view, id);
                    if (navigationEmpty != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            return new BottomSheetBinding(coordinatorLayout, linearLayout, coordinatorLayout, constraintLayout, imageView, navigationEmpty, recyclerView);
                        }
                    }
                }
            }
        }
        // Reached whenever any of the five lookups returns null; getResourceName turns the last id
        // tried into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private BottomSheetBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout linearLayout, @NonNull CoordinatorLayout coordinatorLayout2, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull NavigationEmpty navigationEmpty, @NonNull RecyclerView recyclerView) {
        this.rootView = coordinatorLayout;
        this.bottomSheet = linearLayout;
        this.coordinator = coordinatorLayout2;
        this.header = constraintLayout;
        this.layoutDrag = imageView;
        this.navigationBack = navigationEmpty;
        this.recyclerView = recyclerView;
    }
}
