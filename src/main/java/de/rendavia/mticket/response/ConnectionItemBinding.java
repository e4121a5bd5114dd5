/*
 * Binds the views of one ride row of the route details to typed fields. inflate creates the row
 * from its layout, optionally adds it to a parent, and hands it to bind. bind looks up six child
 * views by id in a fixed order and builds the binding only when all of them are found; otherwise
 * it throws. The root cell is held twice, as rootView for getRoot and as the public cellLayout, so
 * both refer to one object.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.vallato.routesearch.R;
import com.vallato.ui.atom.Link;
import com.vallato.ui.atom.RealtimeText;
import com.vallato.ui.molecule.CellLayoutV2;

/**
 * The views of a public transport ride of the route details (route_search_item_route_detail_connection);
 * the root is the cell itself.
 */
public final class ConnectionItemBinding implements ViewBinding {
    @NonNull
    private final CellLayoutV2 rootView;
    @NonNull
    public final FlexboxLayout alternatives;
    @NonNull
    public final CellLayoutV2 cellLayout;
    @NonNull
    public final TextView direction;
    @NonNull
    public final Link link;
    @NonNull
    public final LinearLayout tagsContainer;
    @NonNull
    public final RealtimeText time;
    @NonNull
    public final TextView title;

    /**
     * Takes only the children; cellLayout is not a parameter but is set from rootView.
     */
    private ConnectionItemBinding(@NonNull CellLayoutV2 rootView, @NonNull FlexboxLayout alternatives, @NonNull TextView direction,
                                  @NonNull Link link, @NonNull LinearLayout tagsContainer, @NonNull RealtimeText time,
                                  @NonNull TextView title) {
        this.rootView = rootView;
        this.alternatives = alternatives;
        this.cellLayout = rootView;
        this.direction = direction;
        this.link = link;
        this.tagsContainer = tagsContainer;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ConnectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, so the parent only supplies layout parameters and the view
        // is added by hand below; with attachToParent true the parent must not be null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.route_search_item_route_detail_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id; the root must be a CellLayoutV2.
     */
    @NonNull
    public static ConnectionItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup fails the nested checks fall
        // through with id still naming that view; for example, a row lacking direction reaches the
        // throw with id set to R.id.direction.
        int id = R.id.alternatives;
        FlexboxLayout alternatives = ViewBindings.findChildViewById(rootView, id);
        if (alternatives != null) {
            id = R.id.direction;
            TextView direction = ViewBindings.findChildViewById(rootView, id);
            if (direction != null) {
                id = R.id.link;
                Link link = ViewBindings.findChildViewById(rootView, id);
                if (link != null) {
                    id = R.id.tags_container;
                    LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
                    if (tagsContainer != null) {
                        id = R.id.time;
                        RealtimeText time = ViewBindings.findChildViewById(rootView, id);
                        if (time != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                // The cast runs only after all six children were found, so a root
                                // of the wrong type that also lacks a child reports the missing id
                                // instead.
                                return new ConnectionItemBinding((CellLayoutV2) rootView, alternatives, direction, link,
                                        tagsContainer, time, title);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
