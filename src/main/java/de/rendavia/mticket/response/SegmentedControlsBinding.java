/*
 * Holds typed references to the root view, the selection underlay and the two tab labels of a
 * segmented control. bind resolves the three children by id under a given root, and inflate adds
 * the layout to a parent and then binds that parent.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ui.R;

import java.util.Objects;

public final class SegmentedControlsBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final View selectionUnderlay;

    @NonNull
    public final TextView tabOne;

    @NonNull
    public final TextView tabTwo;

    private SegmentedControlsBinding(@NonNull View rootView
            , @NonNull View selectionUnderlay
            , @NonNull TextView tabOne
            , @NonNull TextView tabTwo) {
        this.rootView = rootView;
        this.selectionUnderlay = selectionUnderlay;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SegmentedControlsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each lookup break out with id still holding the first missing
        // view's id, so the error below names it. The lookup order is underlay, tab one, tab two.
        missingId: {
            id = R.id.selection_underlay;
            View selectionUnderlay = ViewBindings.findChildViewById(rootView, id);
            if (selectionUnderlay == null) {
                break missingId;
            }

            id = R.id.tab_one;
            TextView tabOne = ViewBindings.findChildViewById(rootView, id);
            if (tabOne == null) {
                break missingId;
            }

            id = R.id.tab_two;
            TextView tabTwo = ViewBindings.findChildViewById(rootView, id);
            if (tabTwo == null) {
                break missingId;
            }

            return new SegmentedControlsBinding(rootView, selectionUnderlay, tabOne, tabTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child fails at bind time with the resource name, rather than leaving a null
        // field that fails later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SegmentedControlsBinding inflate(@NonNull LayoutInflater inflater
            , @NonNull ViewGroup parent) {

        Objects.requireNonNull(parent, "parent");
        // Inflating with a parent attaches the layout to it, so bind searches inside the parent
        // and getRoot returns the parent itself.
        inflater.inflate(R.layout.segmented_controls, parent);
        return bind(parent);
    }

}
