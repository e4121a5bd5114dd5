/*
 * Binds the route search action item layout, whose root is a CellLayoutV2 holding a TextView with
 * id action.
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

public final class RouteSearchItemBinding implements ViewBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final CellLayoutV2 cellLayout;
    @NonNull
    private final CellLayoutV2 rootLayout;

    /**
     * The root and cellLayout are the same view object, which is passed in twice.
     */
    private RouteSearchItemBinding(@NonNull CellLayoutV2 cellLayoutV2, @NonNull TextView textView, @NonNull CellLayoutV2 cellLayoutV22) {
        this.rootLayout = cellLayoutV2;
        this.actionText = textView;
        this.cellLayout = cellLayoutV22;
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static RouteSearchItemBinding bind(@NonNull View view) {
        int i = R.id.action;
        // If the action view is missing, bind throws a NullPointerException naming the resource
        // id, instead of returning a partial binding.
        TextView actionText = ViewBindings.findChildViewById(view, i);
        if (actionText != null) {
            // The cast requires the inflated root to be a CellLayoutV2.
            CellLayoutV2 cellLayout = (CellLayoutV2) view;
            return new RouteSearchItemBinding(cellLayout, actionText, cellLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RouteSearchItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is inflated without attaching so the parent's layout params apply. It is then
        // attached by hand when the flag is true, and in that case the parent must be non-null.
        View itemRoute = layoutInflater.inflate(R.layout.route_search_item_action, viewGroup, false);
        if (z) {
            viewGroup.addView(itemRoute);
        }
        return bind(itemRoute);
    }
}
