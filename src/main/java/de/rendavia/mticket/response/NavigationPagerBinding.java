/*
 * View binding for a layout whose root is a LinearLayout holding a Navigation bar, a ViewPager2
 * and SegmentedControls. bind looks the three children up by ID in that order and stops at the
 * first that is missing. In that case it throws a NullPointerException naming the resource of the
 * missing ID. getRoot returns the root the binding was made from.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.vallato.tickets.R;
import com.vallato.ui.molecule.Navigation;
import com.vallato.ui.molecule.SegmentedControls;

public final class NavigationPagerBinding implements ViewBinding {

    @NonNull
    public final SegmentedControls segmentedControls;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Navigation navigation;

    @NonNull
    public final ViewPager2 pager;

    private NavigationPagerBinding(@NonNull LinearLayout rootView, @NonNull Navigation navigation, @NonNull ViewPager2 pager, @NonNull SegmentedControls segmentedControls) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.pager = pager;
        this.segmentedControls = segmentedControls;
    }

    @NonNull
    public static NavigationPagerBinding bind(@NonNull View view) {
        // id always holds the ID currently being looked up, so after a failed lookup it names the
        // first missing child.
        int id = R.id.navigation;
        Navigation navigationView = (Navigation) ViewBindings.findChildViewById(view, id);
        if (navigationView != null) {
            id = R.id.pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                id = R.id.segmented_controls;
                SegmentedControls segmentedControls = (SegmentedControls) ViewBindings.findChildViewById(view, id);
                if (segmentedControls != null) {
                    // The passed view is cast to LinearLayout, so bind must receive the layout's
                    // root; a root of another type fails with ClassCastException.
                    return new NavigationPagerBinding((LinearLayout) view, navigationView, pager, segmentedControls);
                }
            }
        }
        // Reached only when one of the three lookups returned null; the message carries that ID's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
