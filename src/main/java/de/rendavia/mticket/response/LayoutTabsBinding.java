/*
 * Binds a tabbed screen from an inflated view tree. bind looks up four required children by
 * resource id in a fixed order: empty state, navigation, tab layout, view pager. The first one
 * missing stops the lookup and raises an error naming that id. The navigation child is bound
 * through NavigationItemBinding, and the root is kept as a LinearLayout for getRoot.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vallato.pt.R;
import com.vallato.ui.molecule.EmptyState;

public final class LayoutTabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final EmptyState emptyState;
    @NonNull
    public final NavigationItemBinding navigation;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    private LayoutTabsBinding(@NonNull LinearLayout root, @NonNull EmptyState emptyState, @NonNull NavigationItemBinding navigation, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.emptyState = emptyState;
        this.navigation = navigation;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static LayoutTabsBinding bind(@NonNull View view) {
        // This variable always holds the id being looked up, so when a lookup fails it names the
        // view that was missing.
        int empty_state = R.id.empty_state;
        EmptyState state = (EmptyState) ViewBindings.findChildViewById(view, empty_state);
        if (state != null) {
            empty_state = R.id.navigation;
            View navigationView = ViewBindings.findChildViewById(view, empty_state);
            if (navigationView != null) {
                // The nested binding is created before the remaining lookups, so its own required
                // children are checked at this point.
                NavigationItemBinding navigationBinding = NavigationItemBinding.bind(navigationView);
                empty_state = R.id.tab_layout;
                TabLayout layout = (TabLayout) ViewBindings.findChildViewById(view, empty_state);
                if (layout != null) {
                    empty_state = R.id.view_pager;
                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, empty_state);
                    if (pager != null) {
                        // The cast assumes the root view is a LinearLayout; any other root type
                        // throws ClassCastException here.
                        return new LayoutTabsBinding((LinearLayout) view, state, navigationBinding, layout, pager);
                    }
                }
            }
        }
        // For example, if the tab layout is absent, the variable was last set to R.id.tab_layout,
        // so the message names that resource.
        String resourceName = view.getResources().getResourceName(empty_state);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
