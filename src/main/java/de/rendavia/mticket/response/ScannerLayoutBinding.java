/*
 * Binds the scanner screen's inflated layout to typed view references. The static bind method
 * looks up each expected view ID below a CoordinatorLayout root, in a fixed order. Once every
 * lookup succeeds, it builds the binding through the private constructor, which keeps the root and
 * fifteen views as public fields that callers can show, hide or wire up. If any lookup returns
 * null, bind stops at that view and throws a NullPointerException that names its resource entry. A
 * layout that drops or renames a required ID therefore fails when it is bound, not later when a
 * field is first used.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.vallato.ondemand.sharing.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.NavigationEmpty;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every field is
 * final and set once in the constructor, so an instance stays tied to the one view tree it was
 * built from.
 */
public final class ScannerLayoutBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind passes the same object here that it got by
     * casting its argument to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * Resolved from R.id.enter_number_button. The layout must declare a Button of this type (or a
     * subclass) under that ID, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final Button enterNumberButton;
    /**
     * Resolved from R.id.error_button and cast to the same Button type as enterNumberButton.
     */
    @NonNull
    public final Button errorButton;
    /**
     * ConstraintLayout Group resolved from R.id.error_info_group. Setting the visibility of a
     * Group applies it to every view the Group references in the XML.
     */
    @NonNull
    public final Group errorInfoGroup;
    /**
     * ImageButton resolved from R.id.flashlight_button. It is the seventh lookup in bind.
     */
    @NonNull
    public final ImageButton flashlightButton;
    /**
     * ImageButton resolved from R.id.info_button.
     */
    @NonNull
    public final ImageButton infoButton;
    /**
     * Resolved from R.id.info_container. It must be a ConstraintLayout in the XML.
     */
    @NonNull
    public final ConstraintLayout infoContainer;
    /**
     * ImageButton resolved from R.id.navigation_back.
     */
    @NonNull
    public final ImageButton navigationBack;
    /**
     * Resolved from R.id.navigation_close and cast to NavigationEmpty, so the XML element for that
     * ID must be that type or a subclass.
     */
    @NonNull
    public final NavigationEmpty navigationClose;
    /**
     * Group resolved from R.id.navigation_group. It sets the visibility of the views it references
     * together.
     */
    @NonNull
    public final Group navigationGroup;
    /**
     * Button resolved from R.id.permission_button.
     */
    @NonNull
    public final Button permissionButton;
    /**
     * Group resolved from R.id.permission_group.
     */
    @NonNull
    public final Group permissionGroup;
    /**
     * FlexboxLayout resolved from R.id.provider_logo_container. Callers can add children here, and
     * they wrap according to the Flexbox rules set in the layout.
     */
    @NonNull
    public final FlexboxLayout providerLogoContainer;
    /**
     * FrameLayout resolved from R.id.scanner_container.
     */
    @NonNull
    public final FrameLayout scannerContainer;
    /**
     * TextView resolved from R.id.screen_body. It is the only text view that bind keeps as a
     * field.
     */
    @NonNull
    public final TextView screenBody;
    /**
     * Group resolved from R.id.vehicle_info_group. It is the third-to-last lookup in bind.
     */
    @NonNull
    public final Group vehicleInfoGroup;

    /**
     * Receives every view that bind resolved, in lookup order, with the root passed twice (as
     * rootView and rootLayout). Only the root and the fifteen public views are assigned. Many
     * parameters share a type, such as the TextViews, Groups and Barriers, so the compiler would
     * not catch a swapped argument; the order here and in the call in bind must stay in step.
     */
    private ScannerLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull View bottomSheetBg, @NonNull CoordinatorLayout rootLayout, @NonNull Button enterNumberButton, @NonNull TextView errorBody, @NonNull Button errorButton, @NonNull Group errorInfoGroup, @NonNull TextView errorTitle, @NonNull ImageButton flashlightButton, @NonNull ImageButton infoButton, @NonNull ConstraintLayout infoContainer, @NonNull ConstraintLayout mainContainer, @NonNull Guideline mainEndGuideline, @NonNull Guideline mainStartGuideline, @NonNull ImageButton navigationBack, @NonNull Barrier navigationBarrierBottom, @NonNull NavigationEmpty navigationClose, @NonNull Group navigationGroup, @NonNull View permissionBg, @NonNull TextView permissionBody, @NonNull Button permissionButton, @NonNull Group permissionGroup, @NonNull TextView permissionTitle, @NonNull FlexboxLayout providerLogoContainer, @NonNull FrameLayout scannerContainer, @NonNull TextView screenBody, @NonNull TextView screenTitle, @NonNull Group vehicleInfoGroup, @NonNull Barrier vehicleLayoutBottomBarrier, @NonNull Barrier vehicleLayoutTopBarrier) {
        this.rootView = rootView;
        this.enterNumberButton = enterNumberButton;
        this.errorButton = errorButton;
        this.errorInfoGroup = errorInfoGroup;
        this.flashlightButton = flashlightButton;
        this.infoButton = infoButton;
        this.infoContainer = infoContainer;
        this.navigationBack = navigationBack;
        this.navigationClose = navigationClose;
        this.navigationGroup = navigationGroup;
        this.permissionButton = permissionButton;
        this.permissionGroup = permissionGroup;
        this.providerLogoContainer = providerLogoContainer;
        this.scannerContainer = scannerContainer;
        this.screenBody = screenBody;
        this.vehicleInfoGroup = vehicleInfoGroup;
    }

    /**
     * Expects the root of the inflated scanner layout. The root must be a CoordinatorLayout, and
     * all 28 IDs must appear below it, including those that get no public field.
     * ViewBindings.findChildViewById searches the descendants of the given root, not the root
     * itself.
     */
    @NonNull
    public static ScannerLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When a lookup fails, id still holds the ID that was
        // not found, and the message after the nest names that ID.
        int id = R.id.bottom_sheet_bg;
        View bottomSheetBg = ViewBindings.findChildViewById(rootView, id);
        if (bottomSheetBg != null) {
            // The root is cast only after the first lookup succeeds. A root of any other type
            // throws ClassCastException here instead of the missing-view error.
            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
            id = R.id.enter_number_button;
            // Each cast assumes the XML declares this type (or a subclass) for the ID. A type
            // mismatch throws ClassCastException, not the NullPointerException at the end.
            Button enterNumberButton = (Button) ViewBindings.findChildViewById(rootView, id);
            // Each nested check goes on only when the previous view was found. The first absent ID
            // ends the chain, and control drops to the throw after the nest.
            if (enterNumberButton != null) {
                id = R.id.error_body;
                TextView errorBody = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (errorBody != null) {
                    id = R.id.error_button;
                    Button errorButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (errorButton != null) {
                        id = R.id.error_info_group;
                        Group errorInfoGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                        if (errorInfoGroup != null) {
                            id = R.id.error_title;
                            TextView errorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (errorTitle != null) {
                                id = R.id.flashlight_button;
                                ImageButton flashlightButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                if (flashlightButton != null) {
                                    id = R.id.info_button;
                                    ImageButton infoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                    if (infoButton != null) {
                                        id = R.id.info_container;
                                        ConstraintLayout infoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (infoContainer != null) {
                                            id = R.id.main_container;
                                            ConstraintLayout mainContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (mainContainer != null) {
                                                // Guidelines and barriers are ConstraintLayout
                                                // positioning helpers. They are looked up like the
                                                // other views, so removing one from the layout also
                                                // makes bind throw.
                                                id = R.id.main_end_guideline;
                                                Guideline mainEndGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                if (mainEndGuideline != null) {
                                                    id = R.id.main_start_guideline;
                                                    Guideline mainStartGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                    if (mainStartGuideline != null) {
                                                        id = R.id.navigation_back;
                                                        ImageButton navigationBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (navigationBack != null) {
                                                            id = R.id.navigation_barrier_bottom;
                                                            Barrier navigationBarrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                                            if (navigationBarrierBottom != null) {
                                                                id = R.id.navigation_close;
                                                                // NavigationEmpty is cast in the same way as the
                                                                // platform widgets. A plain View under
                                                                // navigation_close would fail this cast.
                                                                NavigationEmpty navigationClose = (NavigationEmpty) ViewBindings.findChildViewById(rootView, id);
                                                                if (navigationClose != null) {
                                                                    id = R.id.navigation_group;
                                                                    Group navigationGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                    if (navigationGroup != null) {
                                                                        id = R.id.permission_bg;
                                                                        View permissionBg = ViewBindings.findChildViewById(rootView, id);
                                                                        if (permissionBg != null) {
                                                                            id = R.id.permission_body;
                                                                            TextView permissionBody = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (permissionBody != null) {
                                                                                id = R.id.permission_button;
                                                                                Button permissionButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                if (permissionButton != null) {
                                                                                    id = R.id.permission_group;
                                                                                    Group permissionGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (permissionGroup != null) {
                                                                                        id = R.id.permission_title;
                                                                                        TextView permissionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (permissionTitle != null) {
                                                                                            id = R.id.provider_logo_container;
                                                                                            FlexboxLayout providerLogoContainer = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (providerLogoContainer != null) {
                                                                                                id = R.id.scanner_container;
                                                                                                FrameLayout scannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scannerContainer != null) {
                                                                                                    id = R.id.screen_body;
                                                                                                    TextView screenBody = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (screenBody != null) {
                                                                                                        id = R.id.screen_title;
                                                                                                        TextView screenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (screenTitle != null) {
                                                                                                            id = R.id.vehicle_info_group;
                                                                                                            Group vehicleInfoGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (vehicleInfoGroup != null) {
                                                                                                                id = R.id.vehicle_layout_bottom_barrier;
                                                                                                                Barrier vehicleLayoutBottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (vehicleLayoutBottomBarrier != null) {
                                                                                                                    id = R.id.vehicle_layout_top_barrier;
                                                                                                                    Barrier vehicleLayoutTopBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (vehicleLayoutTopBarrier != null) {
                                                                                                                        // Reached only when all 28 lookups succeed.
                                                                                                                        // rootLayout fills both root parameters, so getRoot
                                                                                                                        // returns the very object that was passed to bind.
                                                                                                                        return new ScannerLayoutBinding(rootLayout, bottomSheetBg, rootLayout, enterNumberButton, errorBody, errorButton, errorInfoGroup, errorTitle, flashlightButton, infoButton, infoContainer, mainContainer, mainEndGuideline, mainStartGuideline, navigationBack, navigationBarrierBottom, navigationClose, navigationGroup, permissionBg, permissionBody, permissionButton, permissionGroup, permissionTitle, providerLogoContainer, scannerContainer, screenBody, screenTitle, vehicleInfoGroup, vehicleLayoutBottomBarrier, vehicleLayoutTopBarrier);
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
                    }
                }
            }
        }
        // Example: if the layout has no view with ID screen_title, every check up to screen_body
        // passes and id equals R.id.screen_title. getResourceName then returns the full
        // "package:id/screen_title" form, which is appended to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the CoordinatorLayout captured in bind, for use as the content view or fragment
     * view.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

}
