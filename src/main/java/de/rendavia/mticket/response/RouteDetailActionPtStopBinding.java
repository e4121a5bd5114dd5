/*
 * Gives typed access to a stop row layout whose root is a CellLayoutV2 holding one TextView.
 * inflate creates the layout and passes it to bind, which finds the name view and wraps both.
 * getRoot returns that root so it can be added to a view hierarchy.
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

public final class RouteDetailActionPtStopBinding implements ViewBinding {

    @NonNull
    private final CellLayoutV2 rootView;

    @NonNull
    public final TextView name;

    private RouteDetailActionPtStopBinding(@NonNull CellLayoutV2 rootView, @NonNull TextView nameView) {
        this.rootView = rootView;
        this.name = nameView;
    }

    @NonNull
    public static RouteDetailActionPtStopBinding bind(@NonNull View rootView) {
        int i = R.id.name;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            // rootView must itself be a CellLayoutV2, or this cast throws a ClassCastException.
            return new RouteDetailActionPtStopBinding((CellLayoutV2) rootView, textView);
        }
        // A layout without the name child fails at once, and the message names the missing
        // resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static RouteDetailActionPtStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the inflated root itself rather than the
        // parent, so bind receives the layout root; parent is still passed so the root gets layout
        // params from it.
        View viewInflate = inflater.inflate(R.layout.route_search_item_route_detail_action_pt_stop, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CellLayoutV2 getRoot() {
        return this.rootView;
    }
}
