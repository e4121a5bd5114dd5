/*
 * Binds the active trip row's layout to typed fields. inflate builds the row without attaching it,
 * adds it to the parent only on request, then hands it to bind, which finds the title and wraps
 * root and title in one binding.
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

/**
 * Binding for the active trip row (route_search_active_trip_cell, ActiveTripCellDelegate). The
 * root is itself the CellLayoutV2 and is exposed both as root and as cellLayout.
 */
public final class ActiveTripCellBinding implements ViewBinding {
    @NonNull
    public final CellLayoutV2 cellLayout;
    @NonNull
    private final CellLayoutV2 rootView;
    @NonNull
    public final TextView title;

    private ActiveTripCellBinding(@NonNull CellLayoutV2 rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.cellLayout = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActiveTripCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes this return the row itself, not the parent;
        // attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.route_search_active_trip_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveTripCellBinding bind(@NonNull View rootView) {
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
        // A layout without a title view fails here, naming the missing id, rather than at a later
        // use of title.
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
        }
        // The cast needs the layout's root to be a CellLayoutV2; any other root throws
        // ClassCastException.
        return new ActiveTripCellBinding((CellLayoutV2) rootView, title);
    }
}
