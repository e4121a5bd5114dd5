/*
 * Binds the route_search_item_waypoint layout, whose root is a CellLayoutV2 holding name, subtitle
 * and time text views. inflate creates the view and passes it to bind, which casts the root, looks
 * up the three children in order and throws naming the first missing id.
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

public final class WaypointItemBinding implements ViewBinding {
    @NonNull
    private final CellLayoutV2 root;
    @NonNull
    public final CellLayoutV2 container;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;

    /**
     * The root view is passed twice, so root and container always refer to the same CellLayoutV2.
     */
    private WaypointItemBinding(
            @NonNull CellLayoutV2 cellLayoutV2,
            @NonNull CellLayoutV2 cellLayoutV22,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3) {
        this.root = cellLayoutV2;
        this.container = cellLayoutV22;
        this.nameText = textView;
        this.subtitleText = textView2;
        this.timeText = textView3;
    }

    @NonNull
    public static WaypointItemBinding bind(@NonNull View view) {
        // Tracks the id being looked up; a failed lookup leaves it set so the exception below
        // names that view, for example R.id.subtitle when name exists but subtitle does not.
        int i;
        TextView textView;
        TextView textView2;
        TextView textView3;
        // The cast happens before any lookup, so a root of another type fails with
        // ClassCastException before any id is checked.
        CellLayoutV2 cellLayoutV2 = (CellLayoutV2) view;
        i = R.id.name;
        textView = ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.subtitle;
            textView2 = ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.time;
                textView3 = ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    return new WaypointItemBinding(
                            cellLayoutV2,
                            cellLayoutV2,
                            textView,
                            textView2,
                            textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static WaypointItemBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflating against the parent without attaching applies its layout parameters while
        // returning the item root; a true attachToParent needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.route_search_item_waypoint, viewGroup, false);
        if (attachToParent) viewGroup.addView(view);
        return WaypointItemBinding.bind(view);
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return this.root;
    }
}
