/*
 * Binds the views of the route_search_active_trip_card_wait layout to typed fields. inflate builds
 * the view tree and hands its root to bind. bind looks up each required child by id in a fixed
 * order, then either returns a binding holding them or throws, naming the first id it could not
 * find. The root itself must be a CoordinatorLayout and is what getRoot returns.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.routesearch.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.atom.Divider;
import com.vallato.ui.atom.Link;

public final class ActiveTripCardWaitBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;
    @NonNull
    public final FrameLayout bottomSheet;
    @NonNull
    public final LinearLayout indicatorContainer;
    @NonNull
    public final Link moreLink;
    @NonNull
    public final Button myTicketsButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;

    /**
     * Receives every looked-up view, including the divider and both guidelines, but keeps only the
     * root and the fields declared above; the root arrives twice, as the first and the eighth
     * argument.
     */
    private ActiveTripCardWaitBinding(
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull Divider divider,
            @NonNull Guideline guideline,
            @NonNull LinearLayout linearLayout,
            @NonNull Link link,
            @NonNull Button button,
            @NonNull CoordinatorLayout coordinatorLayout2,
            @NonNull RecyclerView recyclerView,
            @NonNull Guideline guideline2,
            @NonNull TextView textView) {
        this.root = coordinatorLayout;
        this.bottomSheet = frameLayout;
        this.indicatorContainer = linearLayout;
        this.moreLink = link;
        this.myTicketsButton = button;
        this.recyclerView = recyclerView;
        this.titleText = textView;
    }

    @NonNull
    public static ActiveTripCardWaitBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress; when a lookup returns null the chain falls
        // through to the throw with this id still set, so the message names exactly the missing
        // view. Example: if bottom_sheet and divider are found but end_guideline is not, i is
        // R.id.end_guideline at the throw.
        int i;
        FrameLayout frameLayout;
        Divider divider;
        Guideline guideline;
        LinearLayout linearLayout;
        Link link;
        Button button;
        CoordinatorLayout coordinatorLayout;
        RecyclerView recyclerView;
        Guideline guideline2;
        TextView textView;
        i = R.id.bottom_sheet;
        // findChildViewById searches the descendants of the root, not the root itself; each later
        // lookup runs only if all earlier ones succeeded.
        frameLayout = ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.divider;
            // The divider and both guidelines are still required: a layout without them fails here
            // even though the binding does not keep them.
            divider = ViewBindings.findChildViewById(view, i);
            if (divider != null) {
                i = R.id.end_guideline;
                guideline = ViewBindings.findChildViewById(view, i);
                if (guideline != null) {
                    i = R.id.indicator_container;
                    linearLayout = ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.more;
                        link = ViewBindings.findChildViewById(view, i);
                        if (link != null) {
                            i = R.id.my_tickets;
                            button = ViewBindings.findChildViewById(view, i);
                            if (button != null) {
                                // The root is cast rather than looked up, so a root of another
                                // type fails with ClassCastException, and only after the six
                                // earlier lookups have succeeded.
                                coordinatorLayout = (CoordinatorLayout) view;
                                i = R.id.recycler_view;
                                recyclerView = ViewBindings.findChildViewById(view, i);
                                if (recyclerView != null) {
                                    i = R.id.start_guideline;
                                    guideline2 = ViewBindings.findChildViewById(view, i);
                                    if (guideline2 != null) {
                                        i = R.id.title;
                                        textView = ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            return new ActiveTripCardWaitBinding(
                                                    coordinatorLayout,
                                                    frameLayout,
                                                    divider,
                                                    guideline,
                                                    linearLayout,
                                                    link,
                                                    button,
                                                    coordinatorLayout,
                                                    recyclerView,
                                                    guideline2,
                                                    textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActiveTripCardWaitBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflates against the parent so its layout parameters are applied, but without attaching,
        // so inflate returns the new root rather than the parent and bind receives the right view.
        View view = layoutInflater.inflate(R.layout.route_search_active_trip_card_wait, viewGroup, false);
        // A true attachToParent needs a non-null viewGroup; with null this line throws
        // NullPointerException.
        if (attachToParent) viewGroup.addView(view);
        return ActiveTripCardWaitBinding.bind(view);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
