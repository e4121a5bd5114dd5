/*
 * Binds the child views of the route_search_active_trip_card_transit layout, whose root is a
 * CoordinatorLayout, to typed fields. Callers can call inflate, which creates the view and passes
 * it to bind, or they can call bind on a view they already hold. bind looks up each required child
 * by id. It constructs the binding only when every lookup succeeds, so every public field is
 * non-null once an instance exists. getRoot then returns the root view for attaching or setting as
 * content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.routesearch.R;
import com.vallato.ui.component.MirrorScrollView;

public final class ActiveTripCardTransitBinding implements ViewBinding {
    @NonNull
    public final FrameLayout bottomSheet;
    @NonNull
    public final TextView duration;
    @NonNull
    public final LinearLayout headingContainer;
    @NonNull
    public final LinearLayout indicatorContainer;
    @NonNull
    public final MirrorScrollView mirrorScrollView;
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;

    /**
     * Returns the same view that bind received, typed as the CoordinatorLayout it was cast to.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only caller and an instance exists only after every lookup has
     * succeeded.
     */
    private ActiveTripCardTransitBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull MirrorScrollView mirrorScrollView2, @NonNull CoordinatorLayout coordinatorLayout2, @NonNull RecyclerView recyclerView2, @NonNull TextView textView2) {
        this.rootView = coordinatorLayout;
        this.bottomSheet = frameLayout;
        this.duration = textView;
        this.headingContainer = linearLayout;
        this.indicatorContainer = linearLayout2;
        this.mirrorScrollView = mirrorScrollView2;
        this.recyclerView = recyclerView2;
        this.title = textView2;
    }

    /**
     * Inflates without attaching, so the parent only supplies layout parameters, then adds the
     * view itself when attachToParent is true. In that case viewGroup must not be null, because
     * addView is called on it directly.
     */
    @NonNull
    public static ActiveTripCardTransitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.route_search_active_trip_card_transit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActiveTripCardTransitBinding bind(@NonNull View view) {
        // i always holds the id that is about to be looked up, so when a lookup returns null the
        // exception thrown at the end names that first missing view.
        int i = R.id.bottom_sheet;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.bottom_sheet);
        if (frameLayout != null) {
            i = R.id.duration;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.duration);
            if (textView != null) {
                i = R.id.heading_container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.heading_container);
                if (linearLayout != null) {
                    i = R.id.indicator_container;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.indicator_container);
                    if (linearLayout2 != null) {
                        i = R.id.mirror_scroll_view;
                        MirrorScrollView mirrorScrollView2 = (MirrorScrollView) ViewBindings.findChildViewById(view, R.id.mirror_scroll_view);
                        if (mirrorScrollView2 != null) {
                            // The root itself must be a CoordinatorLayout; any other root type
                            // fails this cast with ClassCastException instead of the missing-view
                            // error.
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                            i = R.id.recycler_view;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                            if (recyclerView2 != null) {
                                i = R.id.title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                if (textView2 != null) {
                                    return new ActiveTripCardTransitBinding(coordinatorLayout, frameLayout, textView, linearLayout, linearLayout2, mirrorScrollView2, coordinatorLayout, recyclerView2, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns i into a full name of
        // the form package:id/entry, for example one ending in id/title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
