/*
 * View binding for a ride-hailing route detail row whose root is a CellLayoutV2. bind looks up the
 * link, price, title and wait children by id and throws if any of them is missing. inflate creates
 * the layout and then binds it. The root view is exposed both as cellLayout and through getRoot.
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
import com.vallato.ui.atom.RealtimeText;
import com.vallato.ui.molecule.CellLayoutV2;

public final class RideHailingItemBinding implements ViewBinding {
    @NonNull
    public final CellLayoutV2 cellLayout;
    @NonNull
    public final Link link;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView title;
    @NonNull
    private final CellLayoutV2 rootLayout;
    @NonNull
    public final RealtimeText wait;

    private RideHailingItemBinding(
            @NonNull CellLayoutV2 rootView,
            @NonNull CellLayoutV2 cellLayoutV2,
            @NonNull Link link,
            @NonNull TextView price,
            @NonNull TextView title,
            @NonNull RealtimeText wait) {
        this.rootLayout = rootView;
        this.cellLayout = cellLayoutV2;
        this.link = link;
        this.price = price;
        this.title = title;
        this.wait = wait;
    }

    @NonNull
    public static RideHailingItemBinding bind(@NonNull View rootView) {
        // The root itself must be a CellLayoutV2; any other root type makes this cast throw
        // ClassCastException.
        CellLayoutV2 cellLayoutV2 = (CellLayoutV2) rootView;
        // id always holds the last id looked up, so when a lookup fails the exception names that
        // first missing view; the checks run in the order link, price, title, wait.
        int id = R.id.link;
        Link link = (Link) ViewBindings.findChildViewById(rootView, id);
        if (link != null) {
            id = R.id.price;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.wait;
                    RealtimeText wait = (RealtimeText) ViewBindings.findChildViewById(rootView, id);
                    if (wait != null) {
                        // The root is passed twice, once as the root view and once as the public
                        // cellLayout field.
                        return new RideHailingItemBinding(cellLayoutV2, cellLayoutV2, link, price, title, wait);
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RideHailingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so a non-null parent supplies
        // only layout params; attaching happens below, if asked for.
        View root = inflater.inflate(R.layout.route_search_item_route_detail_ride_hailing, parent, false);
        // Passing true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return this.rootLayout;
    }
}
