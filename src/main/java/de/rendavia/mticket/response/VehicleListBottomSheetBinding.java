/*
 * View binding for a CoordinatorLayout bottom sheet containing a LinearLayout, a ConstraintLayout,
 * an ImageView, a NavigationEmpty, a RecyclerView, two constraint barriers and a notification
 * cell. bind requires all eight children and throws on the first one missing. The notification
 * cell is exposed as a nested CellNotificationBinding rather than as a view. getRoot returns the
 * same CoordinatorLayout that was bound.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.sharing.R;
import com.vallato.ui.molecule.NavigationEmpty;

public final class VehicleListBottomSheetBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView layoutDrag;

    @NonNull
    public final NavigationEmpty navigationBack;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Nested binding for the notification cell; that cell's own child views are reached through
     * it.
     */
    @NonNull
    public final CellNotificationBinding zoneTypeNotificationCard;

    private VehicleListBottomSheetBinding(@NonNull CoordinatorLayout root,
                                          @NonNull LinearLayout bottomSheet, @NonNull CoordinatorLayout rootLayout,
                                          @NonNull ConstraintLayout header, @NonNull ImageView layoutDrag,
                                          @NonNull NavigationEmpty navigationBack, @NonNull RecyclerView recyclerView,
                                          @NonNull Barrier vehicleLayoutBottomBarrier,
                                          @NonNull Barrier vehicleLayoutTopBarrier,
                                          @NonNull CellNotificationBinding zoneTypeNotificationCard) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.header = header;
        this.layoutDrag = layoutDrag;
        this.navigationBack = navigationBack;
        this.recyclerView = recyclerView;
        this.zoneTypeNotificationCard = zoneTypeNotificationCard;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a CoordinatorLayout. It is cast right after the first lookup succeeds, so a
     * wrong root type fails with ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static VehicleListBottomSheetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break exits with id naming the lookup that failed. For example, if only the top
        // barrier is missing, the first six lookups pass and the exception reports
        // R.id.vehicle_layout_top_barrier by its resource name.
        missingId:
        {
            id = R.id.bottom_sheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            // The same root object is passed to the constructor twice: once as root and once as
            // the root layout argument.
            CoordinatorLayout rootCoordinatorLayout = (CoordinatorLayout) rootView;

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
            // Looked up as a plain View because CellNotificationBinding.bind takes the view and
            // builds the nested binding from it.
            View zoneTypeNotificationCard = ViewBindings.findChildViewById(rootView, id);
            if (zoneTypeNotificationCard == null) {
                break missingId;
            }
            // The nested binding is created before this binding is constructed, so the card is
            // bound together with the rest of the sheet.
            CellNotificationBinding binding_zoneTypeNotificationCard = CellNotificationBinding.bind(zoneTypeNotificationCard);

            return new VehicleListBottomSheetBinding((CoordinatorLayout) rootView, bottomSheet,
                    rootCoordinatorLayout, header, layoutDrag, navigationBack, recyclerView, vehicleLayoutBottomBarrier,
                    vehicleLayoutTopBarrier, binding_zoneTypeNotificationCard);
        }
        // Reached only through a break, so id always holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
