/*
 * View binding for the route_search_badge layout, whose inflated root must itself be a Badge.
 * inflate builds the view and optionally attaches it, then bind wraps it.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallato.routesearch.R;
import com.vallato.ui.atom.Badge;

import java.util.Objects;

/**
 * Binding of a single badge (route_search_badge): the root view is the badge itself, so both
 * fields hold the same view.
 */
public final class RouteSearchBadgeBinding implements ViewBinding {

    @NonNull
    public final Badge badge;

    @NonNull
    private final Badge rootView;

    private RouteSearchBadgeBinding(@NonNull Badge rootView, @NonNull Badge badge) {
        this.rootView = rootView;
        this.badge = badge;
    }

    @Override
    @NonNull
    public Badge getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RouteSearchBadgeBinding bind(@NonNull View rootView) {
        // A null view fails here with "rootView" as the message.
        Objects.requireNonNull(rootView, "rootView");
        // A layout root that is not a Badge throws ClassCastException here.
        Badge badge = (Badge) rootView;
        return new RouteSearchBadgeBinding(badge, badge);
    }

    @NonNull
    public static RouteSearchBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root. It is added to parent by
        // hand only when asked, and parent must then be non-null.
        View view = inflater.inflate(R.layout.route_search_badge, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
