/*
 * View binding for a LinearLayout root holding a fragment container and a Navigation view.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.tickets.mvg.R;
import com.vallato.ui.molecule.Navigation;

public final class NavigationLayoutBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Navigation navigation;

    private NavigationLayoutBinding3(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull Navigation navigation) {
        this.rootView = rootView;
        this.navigation = navigation;
    }

    @NonNull
    public static NavigationLayoutBinding3 bind(@NonNull View rootView) {
        int id = R.id.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = R.id.navigation;
            Navigation navigation = (Navigation) ViewBindings.findChildViewById(rootView, id);
            if (navigation != null) {
                // The root is cast to LinearLayout, so binding any other root type throws
                // ClassCastException.
                return new NavigationLayoutBinding3((LinearLayout) rootView, fragmentContainer, navigation);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
