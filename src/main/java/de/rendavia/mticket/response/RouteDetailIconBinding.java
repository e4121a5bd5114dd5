/*
 * View binding for a layout whose root view is itself the single IconV2, so getRoot() and icon are
 * the same object. inflate always inflates without attaching, adds the view to the parent only
 * when asked, and then hands the root to bind.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallato.routesearch.R;
import com.vallato.ui.atom.IconV2;

import java.util.Objects;

public final class RouteDetailIconBinding implements ViewBinding {

    @NonNull
    public final IconV2 icon;

    @NonNull
    private final IconV2 rootView;

    private RouteDetailIconBinding(@NonNull IconV2 rootView, @NonNull IconV2 icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public IconV2 getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RouteDetailIconBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the given root is not an IconV2.
        IconV2 iconV2 = (IconV2) rootView;
        return new RouteDetailIconBinding(iconV2, iconV2);
    }

    @NonNull
    public static RouteDetailIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params while
        // leaving the add to the next step.
        View viewInflate = inflater.inflate(R.layout.route_search_item_route_detail_icon, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
