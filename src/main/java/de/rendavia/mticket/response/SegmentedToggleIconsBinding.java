/*
 * Binds a segmented toggle of two icon tabs over a selection underlay view. bind looks up three
 * required children by id and throws naming the first one missing. inflate adds the layout's views
 * directly into the given parent and binds the parent itself, so the parent becomes the root.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ui.R;
import com.vallato.ui.atom.IconV2;

import java.util.Objects;

public final class SegmentedToggleIconsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View selectionUnderlay;

    @NonNull
    public final IconV2 tabOne;

    @NonNull
    public final IconV2 tabTwo;

    private SegmentedToggleIconsBinding(@NonNull View rootView, @NonNull View selectionUnderlay, @NonNull IconV2 tabOne, @NonNull IconV2 tabTwo) {
        this.rootView = rootView;
        this.selectionUnderlay = selectionUnderlay;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
    }

    @NonNull
    public static SegmentedToggleIconsBinding bind(@NonNull View rootView) {
        // id follows each lookup, so the error after a failed lookup reports that view's resource
        // name.
        int id = R.id.selection_underlay;
        View selectionUnderlay = ViewBindings.findChildViewById(rootView, id);
        if (selectionUnderlay != null) {
            id = R.id.tab_one;
            // The tabs are cast to IconV2; a view of another type under that id throws
            // ClassCastException.
            IconV2 tabOne = (IconV2) ViewBindings.findChildViewById(rootView, id);
            if (tabOne != null) {
                id = R.id.tab_two;
                IconV2 tabTwo = (IconV2) ViewBindings.findChildViewById(rootView, id);
                if (tabTwo != null) {
                    return new SegmentedToggleIconsBinding(rootView, selectionUnderlay, tabOne, tabTwo);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The layout is inflated with the parent as root and attached at once, so its views end up as
     * children of the parent. bind(parent) then finds them there and returns a binding whose
     * getRoot is the parent. parent must not be null.
     */
    @NonNull
    public static SegmentedToggleIconsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.segmented_controls_icons, parent);
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
