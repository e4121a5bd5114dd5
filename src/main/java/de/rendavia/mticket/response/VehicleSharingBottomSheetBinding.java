/*
 * View binding for the vehicle-sharing bottom sheet layout. bind looks up each required child of
 * the root by id in a fixed order. It stops at the first missing view and throws a
 * NullPointerException naming it; if all are found, it returns a binding that exposes the views as
 * fields. The root must be a CoordinatorLayout and is exposed both by getRoot and as
 * coordinatorLayout. The notification card is exposed as a nested CellNotificationBinding rather
 * than as a plain view.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.sharing.R;
import com.vallato.ui.molecule.NavigationEmpty;

public final class VehicleSharingBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bottomSheet;
    /**
     * Same object as the root, because bind casts rootView itself instead of looking up a child.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final ImageView layoutDrag;
    @NonNull
    public final NavigationEmpty navigationBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Guideline statusContentGuideline;
    @NonNull
    public final View statusIndicator;
    @NonNull
    public final TextView totalPrice;
    @NonNull
    public final TextView totalTime;
    /**
     * Nested binding over the card view, so the card's own children are reached through it.
     */
    @NonNull
    public final CellNotificationBinding zoneTypeNotificationCard;
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private VehicleSharingBottomSheetBinding(@NonNull CoordinatorLayout root,
            @NonNull LinearLayout bottomSheet,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ConstraintLayout header,
            @NonNull ImageView layoutDrag,
            @NonNull NavigationEmpty navigationBack,
            @NonNull RecyclerView recyclerView,
            @NonNull Space space,
            @NonNull Guideline statusContentGuideline,
            @NonNull View statusIndicator,
            @NonNull TextView totalPrice,
            @NonNull TextView totalTime,
            @NonNull Barrier vehicleLayoutBottomBarrier,
            @NonNull Barrier vehicleLayoutTopBarrier,
            @NonNull CellNotificationBinding zoneTypeNotificationCard) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.coordinatorLayout = coordinatorLayout;
        this.header = header;
        this.layoutDrag = layoutDrag;
        this.navigationBack = navigationBack;
        this.recyclerView = recyclerView;
        this.statusContentGuideline = statusContentGuideline;
        this.statusIndicator = statusIndicator;
        this.totalPrice = totalPrice;
        this.totalTime = totalTime;
        this.zoneTypeNotificationCard = zoneTypeNotificationCard;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static VehicleSharingBottomSheetBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the error path below. Only a
        // complete set of views reaches the return inside the block.
        missingId: {
            id = R.id.bottom_sheet;
            // findChildViewById searches the views beneath rootView, not rootView itself.
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            // The cast runs before the header lookup, so a root that is not a CoordinatorLayout
            // fails with ClassCastException rather than with the missing-view error.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.layout_drag;
            ImageView layoutDrag = ViewBindings.findChildViewById(rootView, id);
            if (layoutDrag == null) {
                break missingId;
            }

            id = R.id.navigation_back;
            NavigationEmpty navigationBack = ViewBindings.findChildViewById(rootView, id);
            if (navigationBack == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.space;
            // Views such as this spacer and the two barriers below must also be present, or bind
            // fails as it does for any other lookup.
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.status_content_guideline;
            Guideline statusContentGuideline = ViewBindings.findChildViewById(rootView, id);
            if (statusContentGuideline == null) {
                break missingId;
            }

            id = R.id.status_indicator;
            View statusIndicator = ViewBindings.findChildViewById(rootView, id);
            if (statusIndicator == null) {
                break missingId;
            }

            id = R.id.total_price;
            TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
            if (totalPrice == null) {
                break missingId;
            }

            id = R.id.total_time;
            TextView totalTime = ViewBindings.findChildViewById(rootView, id);
            if (totalTime == null) {
                break missingId;
            }

            id = R.id.vehicle_layout_bottom_barrier;
            Barrier vehicleLayoutBottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (vehicleLayoutBottomBarrier == null) {
                break missingId;
            }

            id = R.id.vehicle_layout_top_barrier;
            Barrier vehicleLayoutTopBarrier = ViewBindings.findChildViewById(rootView, id);
            if (vehicleLayoutTopBarrier == null) {
                break missingId;
            }

            id = R.id.zone_type_notification_card;
            View zoneTypeNotificationCard = ViewBindings.findChildViewById(rootView, id);
            if (zoneTypeNotificationCard == null) {
                break missingId;
            }
            // CellNotificationBinding resolves the card's inner views from the view just found.
            CellNotificationBinding binding__zoneTypeNotificationCard = CellNotificationBinding.bind(zoneTypeNotificationCard);

            return new VehicleSharingBottomSheetBinding((CoordinatorLayout) rootView, bottomSheet, coordinatorLayout, header, layoutDrag, navigationBack, recyclerView, space, statusContentGuideline, statusIndicator, totalPrice, totalTime, vehicleLayoutBottomBarrier, vehicleLayoutTopBarrier, binding__zoneTypeNotificationCard);
        }
        // getResourceName turns the numeric id into the package:type/entry form, so a layout
        // lacking total_time produces a message ending in id/total_time.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
