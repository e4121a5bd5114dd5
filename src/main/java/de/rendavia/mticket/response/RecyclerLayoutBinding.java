/*
 * View binding for a constraint-layout screen with a navigation bar, a recycler view and two
 * buttons. bind looks up six child views by id in a fixed order and builds the binding only when
 * all of them exist; the two guidelines must be present as well.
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

public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button secondaryButton;

    private RecyclerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endGuideline, @NonNull Navigation navigation, @NonNull Button primaryButton, @NonNull RecyclerView recyclerView, @NonNull Button secondaryButton, @NonNull Guideline startGuideline) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.primaryButton = primaryButton;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Precondition: rootView must contain all six ids. Otherwise a NullPointerException names the
     * first id not found.
     */
    @NonNull
    public static RecyclerLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on failure it still holds the id that was not found.
        // For example, a missing navigation view yields a message naming R.id.navigation.
        int id = R.id.end_guideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = R.id.navigation;
            Navigation navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation != null) {
                id = R.id.primary_button;
                Button button = ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.secondary_button;
                        Button button2 = ViewBindings.findChildViewById(rootView, id);
                        if (button2 != null) {
                            id = R.id.start_guideline;
                            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
                            if (guideline2 != null) {
                                // The cast throws ClassCastException if the root is any other view
                                // type.
                                return new RecyclerLayoutBinding((ConstraintLayout)rootView, guideline, navigation, button, recyclerView, button2, guideline2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
