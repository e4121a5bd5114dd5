package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.sharing.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.NavigationEmpty;

/**
 * View binding of vehicle_sharing_fragment_vehicle_group: the sheet with the vehicles of one
 * group (a station) and the button that opens the scanner. The free spots row is bound by
 * FreeSpotsBinding from the same root.
 */
public final class VehicleSharingFragmentVehicleGroupBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final ConstraintLayout navigation;

    @NonNull
    public final ImageView layoutDrag;

    @NonNull
    public final NavigationEmpty navigationBack;

    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button button;

    private VehicleSharingFragmentVehicleGroupBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bottomSheet, @NonNull ConstraintLayout navigation, @NonNull ImageView layoutDrag, @NonNull NavigationEmpty navigationBack, @NonNull LinearLayout textContainer, @NonNull TextView headerTitle, @NonNull RecyclerView recyclerView, @NonNull Button button) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.navigation = navigation;
        this.layoutDrag = layoutDrag;
        this.navigationBack = navigationBack;
        this.textContainer = textContainer;
        this.headerTitle = headerTitle;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VehicleSharingFragmentVehicleGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleSharingFragmentVehicleGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vehicle_sharing_fragment_vehicle_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the message names the first one the layout lacks.
     */
    @NonNull
    public static VehicleSharingFragmentVehicleGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_sheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.navigation;
            ConstraintLayout navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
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

            id = R.id.text_container;
            LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new VehicleSharingFragmentVehicleGroupBinding((CoordinatorLayout) rootView, bottomSheet, navigation, layoutDrag, navigationBack, textContainer, headerTitle, recyclerView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
