/*
 * Holds typed references to views found under a CoordinatorLayout root, and can only be built
 * through the static bind method. bind looks up each required child by resource id in a fixed
 * order. It returns a binding only when every lookup succeeds, and the first missing view aborts
 * with a NullPointerException that names that id. Callers then reach the child views through the
 * public final fields and the root through getRoot.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.rental.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.NavigationEmpty;

public final class PriceListBottomSheetBinding implements ViewBinding {

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final TextView distance;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final LinearLayout navigation;

    @NonNull
    public final NavigationEmpty navigationBack;

    @NonNull
    public final TextView note;

    @NonNull
    public final TextView price;

    @NonNull
    public final RecyclerView priceList;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Kept private and exposed through getRoot; bind sets it to the rootView it was given.
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final TextView time;

    /**
     * The first argument becomes root; the remaining views are stored into their matching public
     * fields.
     */
    private PriceListBottomSheetBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout linearLayout, @NonNull CoordinatorLayout coordinatorLayout2, @NonNull TextView textView, @NonNull Button button, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull NavigationEmpty navigationEmpty, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull TextView textView5) {
        this.root = coordinatorLayout;
        this.bottomSheet = linearLayout;
        this.distance = textView;
        this.doneButton = button;
        this.navigation = linearLayout2;
        this.navigationBack = navigationEmpty;
        this.note = textView3;
        this.price = textView4;
        this.priceList = recyclerView;
        this.recyclerView = recyclerView2;
        this.time = textView5;
    }

    @NonNull
    public static PriceListBottomSheetBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the id of the
        // missing view for the error message at the end.
        int id = R.id.bottom_sheet;
        // ViewBindings.findChildViewById searches the children of rootView and returns null when
        // no view has that id; each null check gates the next lookup.
        LinearLayout bottomSheet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomSheet != null) {
            // The cast requires the inflated root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here, right after bottom_sheet was found.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            id = R.id.distance;
            TextView distance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (distance != null) {
                id = R.id.done_button;
                Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (doneButton != null) {
                    // header_title and layout_drag must be present for bind to succeed, just like
                    // the views held in fields.
                    id = R.id.header_title;
                    TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (headerTitle != null) {
                        id = R.id.layout_drag;
                        ImageView layoutDrag = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (layoutDrag != null) {
                            id = R.id.navigation;
                            LinearLayout navigation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (navigation != null) {
                                id = R.id.navigation_back;
                                NavigationEmpty navigationBack = (NavigationEmpty) ViewBindings.findChildViewById(rootView, id);
                                if (navigationBack != null) {
                                    id = R.id.note;
                                    TextView note = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (note != null) {
                                        id = R.id.price;
                                        TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (price != null) {
                                            id = R.id.price_list;
                                            RecyclerView priceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                            if (priceList != null) {
                                                id = R.id.recycler_view;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                if (recyclerView != null) {
                                                    id = R.id.time;
                                                    TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (time != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null views; rootView fills both
                                                        // CoordinatorLayout parameters.
                                                        return new PriceListBottomSheetBinding(coordinatorLayout, bottomSheet, coordinatorLayout, distance, doneButton, headerTitle, layoutDrag, navigation, navigationBack, note, price, priceList, recyclerView, time);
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
        // Every failed lookup falls through to here; for example, if note is missing, id equals
        // R.id.note and getResourceName yields its full package:type/entry name, which is appended
        // to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
