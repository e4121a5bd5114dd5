/*
 * Binds a CoordinatorLayout root to the scanner bottom sheet views and to a nested
 * WhereToSearchBinding. bind looks up each child by ID in a fixed order and stops at the first one
 * that is missing, naming it in a NullPointerException. A binding is built only when every child
 * is present.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.home.R;
import com.vallato.ui.atom.IconV2;

public final class ScannerBottomSheetBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout bottomSheet;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewMessages;

    @NonNull
    public final ImageButton scannerButton;

    @NonNull
    public final FrameLayout scannerContainer;

    /**
     * Binding created from the where_to_search child view during bind.
     */
    @NonNull
    public final WhereToSearchBinding whereToSearch;

    private ScannerBottomSheetBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout bottomSheet, @NonNull CoordinatorLayout coordinator,
            @NonNull ImageView layoutDrag, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerViewMessages, @NonNull IconV2 reticle,
            @NonNull ImageButton scannerButton, @NonNull FrameLayout scannerContainer,
            @NonNull WhereToSearchBinding whereToSearch) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.recyclerView = recyclerView;
        this.recyclerViewMessages = recyclerViewMessages;
        this.scannerButton = scannerButton;
        this.scannerContainer = scannerContainer;
        this.whereToSearch = whereToSearch;
    }

    @NonNull
    public static ScannerBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so on a break it still holds the ID of the view
        // that was not found. The lookup order is bottom_sheet, layout_drag, recycler_view,
        // recycler_view_messages, reticle, scanner_button, scanner_container, where_to_search, and
        // it decides which ID is reported when several are absent.
        missingId: {
            id = R.id.bottom_sheet;
            FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            // The root is cast here, after the first lookup. A root that is not a
            // CoordinatorLayout therefore fails with ClassCastException only once bottom_sheet has
            // been found.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.layout_drag;
            ImageView layoutDrag = ViewBindings.findChildViewById(rootView, id);
            if (layoutDrag == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view_messages;
            RecyclerView recyclerViewMessages = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMessages == null) {
                break missingId;
            }

            // reticle and layout_drag are required like the other children: a missing one stops
            // the bind, even though the binding keeps no field for either.
            id = R.id.reticle;
            IconV2 reticle = ViewBindings.findChildViewById(rootView, id);
            if (reticle == null) {
                break missingId;
            }

            id = R.id.scanner_button;
            ImageButton scannerButton = ViewBindings.findChildViewById(rootView, id);
            if (scannerButton == null) {
                break missingId;
            }

            id = R.id.scanner_container;
            FrameLayout scannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (scannerContainer == null) {
                break missingId;
            }

            // where_to_search is fetched as a plain View because it is then bound through
            // WhereToSearchBinding, not stored directly.
            id = R.id.where_to_search;
            View whereToSearch = ViewBindings.findChildViewById(rootView, id);
            if (whereToSearch == null) {
                break missingId;
            }
            WhereToSearchBinding binding_whereToSearch = WhereToSearchBinding.bind(whereToSearch);

            return new ScannerBottomSheetBinding((CoordinatorLayout) rootView, bottomSheet,
                    coordinator, layoutDrag, recyclerView, recyclerViewMessages, reticle,
                    scannerButton, scannerContainer, binding_whereToSearch);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
