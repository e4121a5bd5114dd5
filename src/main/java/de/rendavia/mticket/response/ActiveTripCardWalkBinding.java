/*
 * Binds the views of the route_search_active_trip_card_walk layout to typed fields. inflate
 * creates the view tree and hands its root to bind. bind looks up each required child by ID, wraps
 * the included departure cell in its own DepartureCellBinding and builds the holder. getRoot
 * returns the CoordinatorLayout that bind cast from the view it was given. Callers either inflate
 * a new tree or bind one already inflated. Both paths end in the same exception when a required
 * child is absent.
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

public final class ActiveTripCardWalkBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout bottomSheet;
    @NonNull
    public final DepartureCellBinding departureCell;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final LinearLayout indicatorContainer;
    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ActiveTripCardWalkBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout bottomSheet,
                                      @NonNull DepartureCellBinding departureCell, @NonNull TextView durationText,
                                      @NonNull LinearLayout indicatorContainer, @NonNull CoordinatorLayout root, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.departureCell = departureCell;
        this.durationText = durationText;
        this.indicatorContainer = indicatorContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActiveTripCardWalkBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the parent supply layout params while attachment
        // waits for the caller's flag just below.
        View root = inflater.inflate(R.layout.route_search_active_trip_card_walk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveTripCardWalkBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup. When a check fails, control falls out of this
        // block, and id then names the first missing view. Only full success returns from inside.
        missingId:
        {
            id = R.id.bottom_sheet;
            FrameLayout bottomSheet = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet != null) {
                id = R.id.departure_cell_include;
                View departureCell = ViewBindings.findChildViewById(rootView, id);
                if (departureCell != null) {
                    // The include is bound through DepartureCellBinding, so its own children are
                    // resolved before the remaining lookups run.
                    DepartureCellBinding binding = DepartureCellBinding.bind(departureCell);
                    id = R.id.duration;
                    TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (durationText != null) {
                        id = R.id.indicator_container;
                        LinearLayout indicatorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (indicatorContainer != null) {
                            // The cast throws ClassCastException if the given root is not a
                            // CoordinatorLayout. The same object is later passed as both the root
                            // and the unused root argument.
                            CoordinatorLayout root = (CoordinatorLayout) rootView;
                            id = R.id.title;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                return new ActiveTripCardWalkBinding(root, bottomSheet, binding,
                                        durationText, indicatorContainer, root, titleText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
