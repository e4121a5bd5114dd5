/*
 * View binding for a layout whose root is a ConstraintLayout holding a navigation bar, a
 * RecyclerView, a confirm button and two guidelines. bind looks up each required child by resource
 * ID and builds the binding only if all five are found. getRoot then returns the root view that
 * was passed in. The guidelines are required to be present but are not stored, so only the button,
 * the navigation and the list are exposed as fields.
 */
package de.rendavia.mticket.response;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.tickets.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.Navigation;

public final class GotItRecyclerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button gotItButton;

    @NonNull
    public final Navigation navigation;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The two guideline arguments are not kept; bind still insists that both exist before calling
     * this.
     */
    private GotItRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endGuideline, @NonNull Button gotItButton, @NonNull Navigation navigation, @NonNull RecyclerView recyclerView, @NonNull Guideline startGuideline) {
        this.rootView = rootView;
        this.gotItButton = gotItButton;
        this.navigation = navigation;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GotItRecyclerBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress so the failure path can name the exact view that
        // was missing.
        int id;
        // Any failed lookup breaks out of this labelled block to the error path below and skips
        // the constructor; finding all five falls through to the return.
        missingId: {
            id = R.id.end_guideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.got_it;
            Button gotItButton = ViewBindings.findChildViewById(rootView, id);
            if (gotItButton == null) {
                break missingId;
            }

            id = R.id.navigation;
            Navigation navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.start_guideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout; any other view
            // type throws ClassCastException here.
            return new GotItRecyclerBinding((ConstraintLayout) rootView, endGuideline, gotItButton,
                    navigation, recyclerView, startGuideline);
        }
        // Reached only after a failed lookup. For example, if the got_it lookup fails, id still
        // holds R.id.got_it, so that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
