/*
 * Holds typed references to the views of history_fragment_ondemand_history, a layout rooted in a
 * CoordinatorLayout. inflate builds the layout and then calls bind. bind looks up each required
 * child by id and either constructs the binding or throws, naming the first id it could not find.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.history.R;
import com.vallato.ui.molecule.Navigation;

/**
 * View binding for history_fragment_ondemand_history: the trip detail sheet over the shared map.
 */
public final class HistoryBinding implements ViewBinding {
    /**
     * Private and returned through getRoot; typed as CoordinatorLayout because bind casts the root
     * to it.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final View bottomSheet;
    @NonNull
    public final TextView date;
    @NonNull
    public final View heading;
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView summary;
    @NonNull
    public final TextView title;

    private HistoryBinding(@NonNull CoordinatorLayout rootView, @NonNull View bottomSheet, @NonNull TextView date, @NonNull View heading, @NonNull Navigation navigation, @NonNull RecyclerView recyclerView, @NonNull TextView summary, @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.date = date;
        this.heading = heading;
        this.navigation = navigation;
        this.recyclerView = recyclerView;
        this.summary = summary;
        this.title = title;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout's root, not the parent;
        // when asked, it is added to the parent afterwards.
        View root = inflater.inflate(R.layout.history_fragment_ondemand_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each lookup first stores its id, so a break leaves id naming the missing
        // view for the error below. The lookups run in a fixed order, so only the first missing
        // view is reported.
        missingId: {
            id = R.id.bottom_sheet;
            View bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.heading;
            View heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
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
            id = R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only when all seven children exist; the cast throws ClassCastException if
            // the root is not a CoordinatorLayout.
            return new HistoryBinding((CoordinatorLayout) rootView, bottomSheet, date, heading, navigation, recyclerView, summary, title);
        }
        // getResourceName turns the numeric id into its full resource name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
