/*
 * Binds the views of a scanner bottom-sheet layout whose root is a CoordinatorLayout. bind looks
 * up each required child by resource ID in a fixed order and casts it to its expected widget type.
 * It then either builds a binding that holds the views callers use, or throws naming the first ID
 * it could not find. The nested notification card is wrapped in its own CellNotificationBinding.
 * Some looked-up views are only checked for presence and are not kept.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.NavigationEmpty;

public final class ScannerSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout bottomSheet;
    /**
     * Returned by getRoot; it is the same view passed to bind, cast to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final ImageView layoutDrag;
    @NonNull
    public final NavigationEmpty navigationBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final IconV2 reticle;
    @NonNull
    public final ImageButton scannerButton;
    /**
     * Holds a nested binding rather than a view, because bind wraps the found card view with
     * CellNotificationBinding.bind.
     */
    @NonNull
    public final CellNotificationBinding zoneTypeNotificationCard;

    /**
     * Private, so instances come only from bind. It receives the root twice, as rootView and as
     * coordinatorLayout, plus the scanner container and both barriers, but stores none of those
     * four extra arguments.
     */
    private ScannerSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bottomSheet, @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout header, @NonNull ImageView layoutDrag, @NonNull NavigationEmpty navigationBack, @NonNull RecyclerView recyclerView, @NonNull IconV2 reticle, @NonNull ImageButton scannerButton, @NonNull FrameLayout scannerContainer, @NonNull Barrier vehicleLayoutBottomBarrier, @NonNull Barrier vehicleLayoutTopBarrier, @NonNull CellNotificationBinding zoneTypeNotificationCard) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.header = header;
        this.layoutDrag = layoutDrag;
        this.navigationBack = navigationBack;
        this.recyclerView = recyclerView;
        this.reticle = reticle;
        this.scannerButton = scannerButton;
        this.zoneTypeNotificationCard = zoneTypeNotificationCard;
    }

    @NonNull
    public static ScannerSheetBinding bind(@NonNull View view) {
        // viewId always holds the ID currently being looked up, so after a failed lookup the code
        // below the nested ifs can report exactly that ID.
        int viewId = R.id.bottom_sheet;
        // A null result means the view is absent; a view of a different type would make the cast
        // throw ClassCastException instead.
        LinearLayout bottomSheet = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
        if (bottomSheet == null) {
        } else {
            // Casting the root itself means bind throws ClassCastException if the given view is
            // not a CoordinatorLayout.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            viewId = R.id.header;
            ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
            if (header == null) {
            } else {
                viewId = R.id.layout_drag;
                ImageView layoutDrag = (ImageView) ViewBindings.findChildViewById(view, viewId);
                if (layoutDrag == null) {
                } else {
                    viewId = R.id.navigation_back;
                    NavigationEmpty navigationBack = (NavigationEmpty) ViewBindings.findChildViewById(view, viewId);
                    if (navigationBack == null) {
                    } else {
                        viewId = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
                        if (recyclerView == null) {
                        } else {
                            viewId = R.id.reticle;
                            IconV2 reticle = (IconV2) ViewBindings.findChildViewById(view, viewId);
                            if (reticle == null) {
                            } else {
                                viewId = R.id.scanner_button;
                                ImageButton scannerButton = (ImageButton) ViewBindings.findChildViewById(view, viewId);
                                if (scannerButton == null) {
                                } else {
                                    viewId = R.id.scanner_container;
                                    FrameLayout scannerContainer = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                                    if (scannerContainer == null) {
                                    } else {
                                        viewId = R.id.vehicle_layout_bottom_barrier;
                                        Barrier vehicleLayoutBottomBarrier = (Barrier) ViewBindings.findChildViewById(view, viewId);
                                        if (vehicleLayoutBottomBarrier == null) {
                                        } else {
                                            viewId = R.id.vehicle_layout_top_barrier;
                                            Barrier vehicleLayoutTopBarrier = (Barrier) ViewBindings.findChildViewById(view, viewId);
                                            if (vehicleLayoutTopBarrier == null) {
                                            } else {
                                                viewId = R.id.zone_type_notification_card;
                                                // Kept as a plain View because only the child
                                                // binding built from it is needed.
                                                View zoneTypeNotificationCard = ViewBindings.findChildViewById(view, viewId);
                                                // Returns only on this path; any earlier null falls
                                                // through the empty if branches to the throw at the
                                                // end.
                                                if (zoneTypeNotificationCard != null) {
                                                    CellNotificationBinding binding = CellNotificationBinding.bind(zoneTypeNotificationCard);
                                                    // The same root is passed both as rootView and as
                                                    // the separate coordinatorLayout argument.
                                                    return new ScannerSheetBinding(
                                                            coordinatorLayout, bottomSheet, coordinatorLayout,
                                                            header, layoutDrag, navigationBack,
                                                            recyclerView, reticle, scannerButton,
                                                            scannerContainer, vehicleLayoutBottomBarrier,
                                                            vehicleLayoutTopBarrier, binding);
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
        // Reached only after a lookup returned null; for example, if header is missing, viewId
        // still holds R.id.header here, and getResourceName turns it into its full name for the
        // message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root stored at construction, which is the view given to bind.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
