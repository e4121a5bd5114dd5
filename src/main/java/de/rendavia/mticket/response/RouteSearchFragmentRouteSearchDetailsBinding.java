/*
 * Turns an inflated route search layout into one object whose public fields point at its named
 * child views. bind looks up the required ids one after another, casting the root to
 * CoordinatorLayout partway through. It calls the private constructor only when every lookup has
 * returned a view, and the constructor stores each one in a final field. If a lookup returns null,
 * bind stops at that id, resolves its resource name and throws NullPointerException with that
 * name. Callers then read the fields directly and use getRoot as the view to show.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.routesearch.R;
import com.vallato.sustainability.SustainabilityLeavesView;
import com.vallato.ui.atom.Button;
import com.vallato.ui.atom.Icon;
import com.vallato.ui.atom.RealtimeText;
import com.vallato.ui.component.MirrorScrollView;
import com.vallato.ui.molecule.CellLayoutV2;
import com.vallato.ui.molecule.Navigation;
import com.vallato.ui.molecule.NavigationEmpty;

/**
 * Typed references to the views of the route search layout. The root must be a CoordinatorLayout.
 */
public final class RouteSearchFragmentRouteSearchDetailsBinding implements ViewBinding {

    /**
     * Returns the same view object bind received, already typed as CoordinatorLayout, so callers
     * can attach or inspect the root without casting again.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Every field is non-null, because an instance is only built after every lookup below has
     * succeeded.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * arrivalTime and duration are RealtimeText, while departureTime is a plain TextView, so a
     * plain TextView under arrival_time would fail the cast in bind.
     */
    @NonNull
    public final RealtimeText arrivalTime;
    @NonNull
    public final LinearLayout bottomSheet;
    /**
     * The Button type here is the one imported from com.vallato.ui.atom, not
     * android.widget.Button.
     */
    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final TextView departureTime;
    @NonNull
    public final RealtimeText duration;
    /**
     * header is a FrameLayout and bottomSheet a LinearLayout; changing either container type in
     * the layout means changing the field type here too, or bind throws.
     */
    @NonNull
    public final FrameLayout header;
    @NonNull
    public final ImageView layoutDrag;
    /**
     * minusButton and plusButton share the Icon type, so swapping their ids in the layout would
     * still bind without error; only the ids keep them apart.
     */
    @NonNull
    public final Icon minusButton;
    @NonNull
    public final MirrorScrollView mirrorScrollView;
    /**
     * navigation and navigationBack are different classes, Navigation and NavigationEmpty, and
     * bind needs both ids to be present.
     */
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final NavigationEmpty navigationBack;
    @NonNull
    public final CellLayoutV2 passengerCountContainer;
    @NonNull
    public final TextView passengersCount;
    @NonNull
    public final Icon plusButton;
    @NonNull
    public final TextView price;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * sustainabilityLeaves is the last child looked up before title.
     */
    @NonNull
    public final SustainabilityLeavesView sustainabilityLeaves;

    /**
     * Private, so bind is the only way to get an instance and the non-null guarantee holds.
     */
    private RouteSearchFragmentRouteSearchDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull RealtimeText arrivalTime,
                                @NonNull LinearLayout bottomSheet, @NonNull Button button,
                                @NonNull LinearLayout buttonContainer, @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView departureTime,
                                @NonNull RealtimeText duration, @NonNull FrameLayout header, @NonNull ImageView layoutDrag,
                                @NonNull Icon minusButton, @NonNull MirrorScrollView mirrorScrollView, @NonNull Navigation navigation,
                                @NonNull NavigationEmpty navigationBack, @NonNull CellLayoutV2 passengerCountContainer,
                                @NonNull TextView passengersCount, @NonNull Icon plusButton, @NonNull TextView price,
                                @NonNull RecyclerView recyclerView, @NonNull SustainabilityLeavesView sustainabilityLeaves, @NonNull TextView title) {
        // rootView is kept apart from the child fields so that getRoot can return it typed as
        // CoordinatorLayout.
        this.rootView = rootView;
        this.arrivalTime = arrivalTime;
        this.bottomSheet = bottomSheet;
        this.button = button;
        this.buttonContainer = buttonContainer;
        this.departureTime = departureTime;
        this.duration = duration;
        this.header = header;
        this.layoutDrag = layoutDrag;
        this.minusButton = minusButton;
        this.mirrorScrollView = mirrorScrollView;
        this.navigation = navigation;
        this.navigationBack = navigationBack;
        this.passengerCountContainer = passengerCountContainer;
        this.passengersCount = passengersCount;
        this.plusButton = plusButton;
        this.price = price;
        this.recyclerView = recyclerView;
        this.sustainabilityLeaves = sustainabilityLeaves;
    }

    /**
     * Looks up each required child under rootView. If any one is absent, it throws instead of
     * returning a partial binding.
     */
    @NonNull
    public static RouteSearchFragmentRouteSearchDetailsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. On failure it still holds the id of the first view not
        // found, and that id is the one reported.
        int id = R.id.arrival_time;
        // Each lookup's result is cast to the declared local type on assignment. A view of another
        // class under a matching id therefore throws ClassCastException instead of reaching the
        // missing-view message.
        RealtimeText arrivalTime = ViewBindings.findChildViewById(rootView, id);
        if (arrivalTime != null) {
            id = R.id.bottom_sheet;
            // Example: if bottom_sheet and price are both absent, bind leaves at this branch
            // without going deeper, so only bottom_sheet's name reaches the exception.
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet != null) {
                id = R.id.button;
                Button button = ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = R.id.button_container;
                    // button_container is the last lookup before the root cast. If the root has
                    // the wrong type and one of the first four views is also missing, bind reports
                    // the missing view instead of throwing ClassCastException.
                    LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
                    if (buttonContainer != null) {
                        // The root is cast here. A root of any other type throws
                        // ClassCastException before the later lookups run.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                        // The coordinatorLayout cast here is the same object as rootView, and the
                        // constructor call passes it next to rootView.
                        id = R.id.departure_time;
                        // findChildViewById searches below rootView rather than rootView itself,
                        // so the root's own id never satisfies one of these lookups.
                        TextView departureTime = ViewBindings.findChildViewById(rootView, id);
                        if (departureTime != null) {
                            id = R.id.duration;
                            RealtimeText duration = ViewBindings.findChildViewById(rootView, id);
                            if (duration != null) {
                                id = R.id.header;
                                FrameLayout header = ViewBindings.findChildViewById(rootView, id);
                                if (header != null) {
                                    id = R.id.layout_drag;
                                    ImageView layoutDrag = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutDrag != null) {
                                        id = R.id.minus_button;
                                        Icon minusButton = ViewBindings.findChildViewById(rootView, id);
                                        if (minusButton != null) {
                                            id = R.id.mirror_scroll_view;
                                            MirrorScrollView mirrorScrollView = ViewBindings.findChildViewById(rootView, id);
                                            if (mirrorScrollView != null) {
                                                id = R.id.navigation;
                                                Navigation navigation = ViewBindings.findChildViewById(rootView, id);
                                                if (navigation != null) {
                                                    id = R.id.navigation_back;
                                                    NavigationEmpty navigationBack = ViewBindings.findChildViewById(rootView, id);
                                                    if (navigationBack != null) {
                                                        id = R.id.passenger_count_container;
                                                        CellLayoutV2 passengerCountContainer = ViewBindings.findChildViewById(rootView, id);
                                                        if (passengerCountContainer != null) {
                                                            id = R.id.passengers_count;
                                                            TextView passengersCount = ViewBindings.findChildViewById(rootView, id);
                                                            if (passengersCount != null) {
                                                                id = R.id.plus_button;
                                                                Icon plusButton = ViewBindings.findChildViewById(rootView, id);
                                                                if (plusButton != null) {
                                                                    id = R.id.price;
                                                                    TextView price = ViewBindings.findChildViewById(rootView, id);
                                                                    if (price != null) {
                                                                        id = R.id.recycler_view;
                                                                        // bind sets neither the adapter nor the layout
                                                                        // manager of recyclerView; that is left to the code
                                                                        // that uses the binding.
                                                                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (recyclerView != null) {
                                                                            id = R.id.sustainability_leaves;
                                                                            // Each id costs one search under rootView, so a
                                                                            // successful bind makes nineteen searches, one for
                                                                            // each required view.
                                                                            SustainabilityLeavesView sustainabilityLeaves = ViewBindings.findChildViewById(rootView, id);
                                                                            if (sustainabilityLeaves != null) {
                                                                                // Title is required too. Without it, bind fails like
                                                                                // any other missing view.
                                                                                id = R.id.title;
                                                                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                                                                if (title != null) {
                                                                                    // Reached only when every lookup found its view.
                                                                                    // Adding a view means adding one more nested check
                                                                                    // above this line.
                                                                                    return new RouteSearchFragmentRouteSearchDetailsBinding((CoordinatorLayout) rootView, arrivalTime, bottomSheet, button, buttonContainer,
                                                                                            coordinatorLayout, departureTime, duration, header,
                                                                                            layoutDrag, minusButton, mirrorScrollView, navigation, navigationBack, passengerCountContainer,
                                                                                            passengersCount, plusButton, price, recyclerView, sustainabilityLeaves,
                                                                                            title);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form, which names the missing view in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null, so callers need no null check on its result; a failure always
        // ends in this exception or in a cast exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
