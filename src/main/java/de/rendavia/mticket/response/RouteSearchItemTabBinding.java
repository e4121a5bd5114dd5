/*
 * View binding for the route_search_item_tab layout. inflate builds the view tree and passes its
 * root to bind. bind looks up each required child by ID and wraps them together with the root
 * ConstraintLayout. Callers then reach the icons, texts, sustainability leaves and Flow helper
 * through public final fields. All six lookups must succeed, or binding throws and names the first
 * missing ID.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.routesearch.R;
import com.vallato.sustainability.SustainabilityLeavesView;
import com.vallato.ui.atom.IconV2;

public final class RouteSearchItemTabBinding implements ViewBinding {
    @NonNull
    public final IconV2 accessibilityIcon;
    @NonNull
    public final IconV2 icon;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final SustainabilityLeavesView sustainabilityLeaves;
    @NonNull
    public final Flow tabBackground;
    @NonNull
    public final TextView title;

    private RouteSearchItemTabBinding(@NonNull ConstraintLayout root, @NonNull IconV2 accessibilityIcon, @NonNull IconV2 icon, @NonNull TextView subtitle, @NonNull SustainabilityLeavesView sustainabilityLeaves, @NonNull Flow tabBackground, @NonNull TextView title) {
        this.root = root;
        this.accessibilityIcon = accessibilityIcon;
        this.icon = icon;
        this.subtitle = subtitle;
        this.sustainabilityLeaves = sustainabilityLeaves;
        this.tabBackground = tabBackground;
        this.title = title;
    }

    @NonNull
    public static RouteSearchItemTabBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the exception below
        // reports exactly the ID that failed.
        int id = R.id.accessibility_icon;
        IconV2 accessibilityIcon = (IconV2) ViewBindings.findChildViewById(rootView, id);
        if (accessibilityIcon != null) {
            id = R.id.icon;
            IconV2 icon = (IconV2) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.subtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.sustainability_leaves;
                    SustainabilityLeavesView sustainabilityLeaves = (SustainabilityLeavesView) ViewBindings.findChildViewById(rootView, id);
                    if (sustainabilityLeaves != null) {
                        id = R.id.tab_background;
                        Flow tabBackground = (Flow) ViewBindings.findChildViewById(rootView, id);
                        if (tabBackground != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                // The root view is cast to ConstraintLayout, so a root of any
                                // other type fails with ClassCastException.
                                return new RouteSearchItemTabBinding((ConstraintLayout) rootView, accessibilityIcon, icon, subtitle, sustainabilityLeaves, tabBackground, title);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the failing numeric id
        // into its resource name for the message, for example the subtitle's name when the
        // subtitle is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RouteSearchItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // and the addView call below attaches it afterwards. If attachToParent is true and parent
        // is null, that call fails.
        View root = inflater.inflate(R.layout.route_search_item_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
