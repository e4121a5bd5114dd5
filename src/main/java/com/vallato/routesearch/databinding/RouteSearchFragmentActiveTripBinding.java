/*
 * Binds the active-trip screen layout: bind looks up five child views by id in a fixed order and
 * hands them, with the root, to the private constructor. The first view not found ends the lookup,
 * and bind throws a NullPointerException naming that view's resource. Because bind is the only
 * caller of the constructor, every field of a returned binding is non-null. getRoot gives back the
 * view that was passed to bind, as a LinearLayout.
 */
package com.vallato.routesearch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.vallato.routesearch.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.Navigation;

/**
 * View binding of route_search_fragment_active_trip: the step pager of the active trip, its summary and the exit and feedback buttons.
 */
public final class RouteSearchFragmentActiveTripBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Navigation navigation;

    @NonNull
    public final TextView textSummary;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final Button buttonExit;

    @NonNull
    public final Button buttonFeedback;

    private RouteSearchFragmentActiveTripBinding(@NonNull LinearLayout rootView, @NonNull Navigation navigation, @NonNull TextView textSummary, @NonNull ViewPager2 viewPager, @NonNull Button buttonExit, @NonNull Button buttonFeedback) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.textSummary = textSummary;
        this.viewPager = viewPager;
        this.buttonExit = buttonExit;
        this.buttonFeedback = buttonFeedback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up every view of the layout; the first one missing is named in the exception.
     */
    @NonNull
    public static RouteSearchFragmentActiveTripBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing; for example, if text_summary is absent, navigation was found and id is
        // R.id.text_summary.
        int id = 0;
        missingId: {
            id = R.id.navigation;
            Navigation navigation = ViewBindings.findChildViewById(view, id);
            if (navigation == null) {
                break missingId;
            }
            id = R.id.text_summary;
            TextView textSummary = ViewBindings.findChildViewById(view, id);
            if (textSummary == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.button_exit;
            Button buttonExit = ViewBindings.findChildViewById(view, id);
            if (buttonExit == null) {
                break missingId;
            }
            id = R.id.button_feedback;
            Button buttonFeedback = ViewBindings.findChildViewById(view, id);
            if (buttonFeedback == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a view of another type passed to bind throws
            // ClassCastException here.
            return new RouteSearchFragmentActiveTripBinding((LinearLayout) view, navigation, textSummary, viewPager, buttonExit, buttonFeedback);
        }
        // Reached only through a break; getResourceName turns the failing id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
