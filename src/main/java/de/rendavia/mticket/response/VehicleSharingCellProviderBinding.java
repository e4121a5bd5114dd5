/*
 * Holds typed references to the views of the provider cell layout used in the vehicle sharing
 * modal. inflate creates the layout, adds it to the parent only when asked, and then calls bind.
 * bind treats the root itself as the cell layout and looks up the icon circle, radio and title by
 * ID. If any of these is absent, bind throws a NullPointerException that names the missing ID
 * instead of returning a partial binding.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.sharing.R;
import com.vallato.ui.atom.IconCircle;
import com.vallato.ui.atom.Radio;
import com.vallato.ui.molecule.CellLayoutV2;

public final class VehicleSharingCellProviderBinding implements ViewBinding {
    @NonNull
    private final CellLayoutV2 rootView;

    @NonNull
    public final CellLayoutV2 layout;

    @NonNull
    public final IconCircle iconCircle;

    @NonNull
    public final Radio radio;

    @NonNull
    public final TextView title;

    private VehicleSharingCellProviderBinding(@NonNull CellLayoutV2 rootView,
            @NonNull CellLayoutV2 layout, @NonNull IconCircle iconCircle, @NonNull Radio radio,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.layout = layout;
        this.iconCircle = iconCircle;
        this.radio = radio;
        this.title = title;
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleSharingCellProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the inflated root, not the parent, is returned and
        // bound. When attachToParent is true the parent must be non-null, because it is then added
        // to directly.
        View root = inflater.inflate(R.layout.vehicle_sharing_modal_cell_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleSharingCellProviderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID before checking, so that breaking out of this block leaves the
        // failing ID available for the error message.
        missingId: {
            // The root must itself be a CellLayoutV2; any other root type fails here with a
            // ClassCastException.
            CellLayoutV2 layout = (CellLayoutV2) rootView;

            id = R.id.icon_circle;
            IconCircle iconCircle = ViewBindings.findChildViewById(rootView, id);
            if (iconCircle == null) {
                break missingId;
            }

            id = R.id.radio;
            Radio radio = ViewBindings.findChildViewById(rootView, id);
            if (radio == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new VehicleSharingCellProviderBinding((CellLayoutV2) rootView, layout, iconCircle,
                    radio, title);
        }
        // Turns the numeric ID into its resource name so the exception message identifies which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
