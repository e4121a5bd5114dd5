/*
 * View binding for a layout whose root view is itself a BlockContentRecyclerView, so root and
 * recyclerView hold the same object. inflate builds the view and hands it to bind.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallato.recycler.adapter.BlockContentRecyclerView;
import com.vallato.routesearch.R;

import java.util.Objects;

public final class RouteSearchActiveTripStopsBinding implements ViewBinding {
    @NonNull
    private final BlockContentRecyclerView root;
    @NonNull
    public final BlockContentRecyclerView recyclerView;

    private RouteSearchActiveTripStopsBinding(@NonNull BlockContentRecyclerView rootView, @NonNull BlockContentRecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public BlockContentRecyclerView getRoot() {
        return this.root;
    }

    @NonNull
    public static RouteSearchActiveTripStopsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to the parent by hand below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.route_search_active_trip_cell_stops, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static RouteSearchActiveTripStopsBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The root must be a BlockContentRecyclerView, or this cast throws ClassCastException.
        BlockContentRecyclerView recyclerView = (BlockContentRecyclerView)rootView;
        return new RouteSearchActiveTripStopsBinding((BlockContentRecyclerView)rootView, recyclerView);
    }
}
