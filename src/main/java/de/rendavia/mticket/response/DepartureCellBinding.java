/*
 * View binding for the departure cell layout of an active trip. inflate builds the layout and then
 * hands it to bind. bind looks up the badge, body, subtitle and time children by ID inside a
 * CellLayoutV2 root. The root view fills both the private root field and the public cellLayout
 * field. bind throws as soon as a required child is missing, naming the first missing ID.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.routesearch.R;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.RealtimeText;
import com.vallato.ui.molecule.CellLayoutV2;

public final class DepartureCellBinding implements ViewBinding {
    @NonNull
    public final Badge badge;
    @NonNull
    public final TextView body;
    @NonNull
    public final CellLayoutV2 cellLayout;
    @NonNull
    private final CellLayoutV2 root;
    @NonNull
    public final RealtimeText time;

    private DepartureCellBinding(@NonNull CellLayoutV2 root, @NonNull Badge badge, @NonNull TextView body, @NonNull CellLayoutV2 cellLayout, @NonNull TextView subtitle, @NonNull RealtimeText time) {
        this.root = root;
        this.badge = badge;
        this.body = body;
        this.cellLayout = cellLayout;
        this.time = time;
    }

    @NonNull
    public static DepartureCellBinding bind(@NonNull View rootView) {
        // i always holds the ID currently being looked up, so the exception at the end can name
        // exactly the view that was missing.
        int i = R.id.badge;
        Badge badge = (Badge) ViewBindings.findChildViewById(rootView, i);
        if (badge != null) {
            i = R.id.body;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                // The root is cast without a check, so bind throws ClassCastException if the
                // layout's root view is not a CellLayoutV2.
                CellLayoutV2 cellLayoutV2 = (CellLayoutV2) rootView;
                i = R.id.subtitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView2 != null) {
                    i = R.id.time;
                    RealtimeText realtimeText = (RealtimeText) ViewBindings.findChildViewById(rootView, i);
                    if (realtimeText != null) {
                        return new DepartureCellBinding(cellLayoutV2, badge, textView, cellLayoutV2, textView2, realtimeText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DepartureCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and added by hand afterwards, so parent
        // must be non-null whenever attachToParent is true.
        View inflate = inflater.inflate(R.layout.route_search_active_trip_cell_departure, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return this.root;
    }
}
