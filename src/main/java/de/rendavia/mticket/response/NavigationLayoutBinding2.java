/*
 * View binding for a layout whose root is a LinearLayout holding a Navigation view and a view
 * under the recycler_view id, which bind looks up as a TextView.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.terms.R;
import com.vallato.ui.molecule.Navigation;

public final class NavigationLayoutBinding2 implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Navigation navigation;

    /**
     * bind checks that the third argument is present, but it is not kept, so only the root and
     * navigation are exposed.
     */
    private NavigationLayoutBinding2(@NonNull LinearLayout rootView2, @NonNull Navigation navigation2, @NonNull TextView recyclerView2) {
        this.rootView = rootView2;
        this.navigation = navigation2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NavigationLayoutBinding2 bind(@NonNull View rootView2) {
        int id = R.id.navigation;
        Navigation navigation2 = (Navigation) ViewBindings.findChildViewById(rootView2, id);
        if (navigation2 != null) {
            // id is reassigned before each lookup, so the exception below names the first required
            // view that was missing.
            id = R.id.recycler_view;
            TextView recyclerView = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (recyclerView != null) {
                // The root is cast to LinearLayout; a root of any other type throws
                // ClassCastException.
                return new NavigationLayoutBinding2((LinearLayout) rootView2, navigation2, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
