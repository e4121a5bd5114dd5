/*
 * Gives typed access to the views of a card whose root is a CoordinatorLayout: a bottom sheet, a
 * finish button, an indicator container and a title. inflate builds the view tree from the
 * route_search_active_trip_card_finish layout and then hands it to bind. bind looks up each
 * required child by id and creates the binding only when all four are found. getRoot returns the
 * same view that was passed to bind.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.routesearch.R;
import com.vallato.ui.atom.Button;

public final class ActiveTripCardFinishBinding implements ViewBinding {
    @NonNull
    public final FrameLayout bottomSheet;
    @NonNull
    public final Button finishButton;
    @NonNull
    public final LinearLayout indicatorContainer;
    @NonNull
    private final CoordinatorLayout root;
    @NonNull
    public final TextView title;

    private ActiveTripCardFinishBinding(@NonNull CoordinatorLayout root, @NonNull FrameLayout bottomSheet, @NonNull Button finishButton,
            @NonNull LinearLayout indicatorContainer, @NonNull CoordinatorLayout rootLayout, @NonNull TextView title) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.finishButton = finishButton;
        this.indicatorContainer = indicatorContainer;
        this.title = title;
    }

    @NonNull
    public static ActiveTripCardFinishBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so when a lookup fails the error below names that
        // view; for example, if the finish button is absent, id is still R.id.finish_button when
        // the loop of checks falls through.
        int id = R.id.bottom_sheet;
        FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
        if (bottomSheet != null) {
            id = R.id.finish_button;
            Button finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton != null) {
                id = R.id.indicator_container;
                LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
                if (indicatorContainer != null) {
                    // The root itself must be a CoordinatorLayout; any other root type makes this
                    // cast throw ClassCastException before the title is checked.
                    CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        return new ActiveTripCardFinishBinding((CoordinatorLayout) rootView, bottomSheet, finishButton, indicatorContainer, rootLayout, title);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActiveTripCardFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout parameters while the
        // adding is done below; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.route_search_active_trip_card_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
