/*
 * View binding for the shared-vehicle group cell layout: inflate loads the layout, and bind looks
 * up each required child by id and returns a binding that exposes the title, icon circle and
 * walk-info views. The lookups run in a fixed order and stop at the first missing child, throwing
 * a NullPointerException that names that child's resource. The root view must itself be a
 * CellLayoutV2, because bind casts it.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.sharing.R;
import com.vallato.ui.atom.IconCircle;
import com.vallato.ui.molecule.CellLayoutV2;

public final class SharedVehicleCellBinding implements ViewBinding {
    @NonNull
    private final CellLayoutV2 rootView;
    @NonNull
    public final TextView groupTitle;
    @NonNull
    public final IconCircle iconCircle;
    @NonNull
    public final TextView walkInfo;

    private SharedVehicleCellBinding(@NonNull CellLayoutV2 rootView2, @NonNull TextView groupTitle2, @NonNull IconCircle iconCircle2, @NonNull CellLayoutV2 root, @NonNull FrameLayout sustainabilityLeafContainer, @NonNull TextView walkInfo2) {
        this.rootView = rootView2;
        this.groupTitle = groupTitle2;
        this.iconCircle = iconCircle2;
        this.walkInfo = walkInfo2;
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SharedVehicleCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand only when attachToParent is
        // set, so a null parent works only when attachToParent is false.
        View root = inflater.inflate(R.layout.vehicle_sharing_cell_shared_vehicle_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SharedVehicleCellBinding bind(@NonNull View rootView2) {
        // id is reassigned before each lookup so that, when a lookup fails, the throw at the end
        // names the view that was missing.
        int id = R.id.group_title;
        TextView groupTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
        if (groupTitle2 != null) {
            id = R.id.icon_circle;
            IconCircle iconCircle2 = (IconCircle) ViewBindings.findChildViewById(rootView2, id);
            if (iconCircle2 != null) {
                // The cast runs after the title and icon checks, so a root that is not a
                // CellLayoutV2 fails with ClassCastException rather than the missing-view error.
                CellLayoutV2 root = (CellLayoutV2) rootView2;
                id = R.id.sustainability_leaf_container;
                FrameLayout sustainabilityLeafContainer = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                if (sustainabilityLeafContainer != null) {
                    id = R.id.walk_info;
                    TextView walkInfo2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                    if (walkInfo2 != null) {
                        return new SharedVehicleCellBinding(root, groupTitle2, iconCircle2, root, sustainabilityLeafContainer, walkInfo2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
