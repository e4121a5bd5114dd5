/*
 * ViewBinding for the pt_cell_times layout, whose root is a CellLayoutV2. bind collects the
 * direction, disruption icon, platform, tags container and realtime time views by id, and inflate
 * creates the layout and then calls bind. A missing child aborts with a NullPointerException that
 * names its resource.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.pt.R;
import com.vallato.ui.atom.Icon;
import com.vallato.ui.atom.RealtimeText;
import com.vallato.ui.molecule.CellLayoutV2;

public final class PtCellTimesBinding implements ViewBinding {
    @NonNull
    private final CellLayoutV2 rootLayout;
    /**
     * The same object as the root; the layout has no separate child with this role.
     */
    @NonNull
    public final CellLayoutV2 cellLayout;
    @NonNull
    public final TextView direction;
    @NonNull
    public final Icon disruptionIcon;
    @NonNull
    public final TextView platform;
    @NonNull
    public final LinearLayout tagsContainer;
    @NonNull
    public final RealtimeText time;

    private PtCellTimesBinding(@NonNull CellLayoutV2 rootView, @NonNull CellLayoutV2 cellLayout,
            @NonNull TextView direction, @NonNull Icon disruptionIcon, @NonNull TextView platform,
            @NonNull LinearLayout tagsContainer, @NonNull RealtimeText time) {
        this.rootLayout = rootView;
        this.cellLayout = cellLayout;
        this.direction = direction;
        this.disruptionIcon = disruptionIcon;
        this.platform = platform;
        this.tagsContainer = tagsContainer;
        this.time = time;
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PtCellTimesBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it identifies the view that could not be
        // found.
        int id;
        missingId: {
            // The root is cast directly and not looked up, so the layout's top element must be a
            // CellLayoutV2.
            CellLayoutV2 cellLayout = (CellLayoutV2) rootView;
            id = R.id.direction;
            TextView direction = ViewBindings.findChildViewById(rootView, id);
            if (direction == null) {
                break missingId;
            }

            id = R.id.disruption_icon;
            Icon disruptionIcon = ViewBindings.findChildViewById(rootView, id);
            if (disruptionIcon == null) {
                break missingId;
            }

            id = R.id.platform;
            TextView platform = ViewBindings.findChildViewById(rootView, id);
            if (platform == null) {
                break missingId;
            }

            id = R.id.tags_container;
            LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagsContainer == null) {
                break missingId;
            }

            id = R.id.time;
            RealtimeText time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            return new PtCellTimesBinding((CellLayoutV2) rootView, cellLayout, direction, disruptionIcon,
                    platform, tagsContainer, time);
        }
        // Reached only through a break, when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static PtCellTimesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses parent to build layout params, and it
        // returns the layout's root instead of the parent, which bind needs.
        View root = inflater.inflate(R.layout.pt_cell_times, parent, false);
        // When attachToParent is true, parent must be non-null for this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
