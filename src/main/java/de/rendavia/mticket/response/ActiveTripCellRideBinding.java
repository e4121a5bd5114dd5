/*
 * Binds a route-search ride cell whose root is a CellLayoutV2 holding a text action view and a
 * link. inflate creates the layout detached, adds it to the parent if asked, and then passes it to
 * bind. bind either finds both children or throws, naming the id that is missing.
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
import com.vallato.ui.atom.Link;
import com.vallato.ui.molecule.CellLayoutV2;

public final class ActiveTripCellRideBinding implements ViewBinding {
    @NonNull
    public final TextView actionView;
    @NonNull
    public final Link linkView;
    /**
     * containerView is the root view itself, because bind passes the same CellLayoutV2 for both it
     * and rootView.
     */
    @NonNull
    public final CellLayoutV2 containerView;
    @NonNull
    private final CellLayoutV2 rootView;

    private ActiveTripCellRideBinding(@NonNull CellLayoutV2 rootView2, @NonNull TextView actionView2, @NonNull Link linkView2, @NonNull CellLayoutV2 containerView) {
        this.rootView = rootView2;
        this.actionView = actionView2;
        this.linkView = linkView2;
        this.containerView = containerView;
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActiveTripCellRideBinding bind(@NonNull View view) {
        int i = R.id.action;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.link;
            Link link = (Link) ViewBindings.findChildViewById(view, i);
            if (link != null) {
                return new ActiveTripCellRideBinding((CellLayoutV2) view, textView, link, (CellLayoutV2) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActiveTripCellRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false, so the inflater returns the cell's own root
        // rather than the parent. The explicit addView below attaches it when asked, and bind
        // still receives the cell root.
        View root = inflater.inflate(R.layout.route_search_active_trip_cell_ride, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
