/*
 * View binding for a layout whose root is a LinearLayout holding an info icon and a leaves view.
 * inflate builds the layout and then calls bind, which looks up both children by id and fails fast
 * if either is missing.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.sustainability.R;
import com.vallato.sustainability.SustainabilityLeavesView;
import com.vallato.ui.atom.IconV2;

public final class SustainabilityLeavesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final IconV2 sustainabilityInfo;
    @NonNull
    public final SustainabilityLeavesView sustainabilityLeaves;

    private SustainabilityLeavesBinding(@NonNull LinearLayout linearLayout, @NonNull IconV2 iconV2, @NonNull SustainabilityLeavesView sustainabilityLeavesView) {
        this.rootView = linearLayout;
        this.sustainabilityInfo = iconV2;
        this.sustainabilityLeaves = sustainabilityLeavesView;
    }

    @NonNull
    public static SustainabilityLeavesBinding bind(@NonNull View view) {
        // i tracks the id currently being looked up, so the exception message names the first
        // child found missing.
        int i = R.id.sustainability_info;
        IconV2 iconV2 = (IconV2) ViewBindings.findChildViewById(view, i);
        if (iconV2 != null) {
            i = R.id.sustainability_leaves;
            SustainabilityLeavesView sustainabilityLeavesView = (SustainabilityLeavesView) ViewBindings.findChildViewById(view, i);
            if (sustainabilityLeavesView != null) {
                // The root cast requires the view to be a LinearLayout; any other type throws
                // ClassCastException.
                return new SustainabilityLeavesBinding((LinearLayout) view, iconV2, sustainabilityLeavesView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SustainabilityLeavesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so that bind receives the layout root, then attaches it
        // manually when z is true. A true z therefore requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.sustainability_leaves_index, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root view that bind received.
        return this.rootView;
    }
}
