/*
 * Holds direct references to the views of the active-trip waypoint cell layout, so callers avoid
 * repeated lookups. inflate builds the layout and passes it to bind. bind casts the root to
 * CellLayoutV2, looks up the name and time TextViews, and throws at once if either one is absent.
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

import com.vallato.routesearch.R;
import com.vallato.ui.molecule.CellLayoutV2;

public final class ActiveTripCellWaypointBinding implements ViewBinding {
    @NonNull
    private final CellLayoutV2 rootView;
    /**
     * This is the same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final CellLayoutV2 cell;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView time;

    private ActiveTripCellWaypointBinding(@NonNull CellLayoutV2 rootView, @NonNull CellLayoutV2 cell, @NonNull TextView name, @NonNull TextView time) {
        this.rootView = rootView;
        this.cell = cell;
        this.name = name;
        this.time = time;
    }

    @NonNull
    @Override
    public CellLayoutV2 getRoot() {
        return rootView;
    }

    @NonNull
    public static ActiveTripCellWaypointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use the parent's layout
        // parameters, while attaching is left to the next step.
        View root = inflater.inflate(R.layout.route_search_active_trip_cell_waypoint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveTripCellWaypointBinding bind(@NonNull View rootView) {
        // The root itself is the cell, so a layout whose root is not a CellLayoutV2 fails here
        // with ClassCastException.
        CellLayoutV2 cell = (CellLayoutV2) rootView;
        // id always holds the view being looked up, so the failure message names that view. If
        // name is found but time is not, id is R.id.time when the exception is built.
        int id = R.id.name;
        TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (name != null) {
            id = R.id.time;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time != null) {
                return new ActiveTripCellWaypointBinding(cell, cell, name, time);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
