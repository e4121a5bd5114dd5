/*
 * Holds typed references to the child views of a stop-departure cell. inflate builds the layout
 * from resources and hands it to bind. bind looks up each required child by id and stops at the
 * first one that is missing. Otherwise it passes them all to the private constructor. The root
 * view is itself the cell layout, so the same object is exposed both through getRoot and through
 * contentLayout.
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
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.Icon;
import com.vallato.ui.atom.RealtimeText;
import com.vallato.ui.molecule.CellLayoutV2;

public final class CellStopDepartureBinding implements ViewBinding {
    @NonNull
    public final Badge badge;
    @NonNull
    public final TextView body;
    @NonNull
    public final CellLayoutV2 contentLayout;
    @NonNull
    public final LinearLayout intervalContainer;
    @NonNull
    public final TextView intervalMeta;
    @NonNull
    public final TextView intervalTime;
    @NonNull
    public final TextView platform;
    /**
     * Same object as contentLayout, because bind passes the inflated view for both constructor
     * arguments.
     */
    @NonNull
    private final CellLayoutV2 root;
    @NonNull
    public final LinearLayout tagsContainer;
    @NonNull
    public final RealtimeText time;
    @NonNull
    public final LinearLayout timeContainer;

    private CellStopDepartureBinding(@NonNull CellLayoutV2 cellLayoutV2, @NonNull Badge messageBadge, @NonNull TextView textView, @NonNull CellLayoutV2 cellLayoutV22, @NonNull Icon disruptionIcon, @NonNull LinearLayout linearLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull LinearLayout linearLayout2, @NonNull RealtimeText realtimeText, @NonNull LinearLayout linearLayout3) {
        this.root = cellLayoutV2;
        this.badge = messageBadge;
        this.body = textView;
        this.contentLayout = cellLayoutV22;
        this.intervalContainer = linearLayout;
        this.intervalMeta = textView2;
        this.intervalTime = textView3;
        this.platform = textView4;
        this.tagsContainer = linearLayout2;
        this.time = realtimeText;
        this.timeContainer = linearLayout3;
    }

    @NonNull
    public static CellStopDepartureBinding bind(@NonNull View view) {
        // id records which resource is being looked up at each step. When a lookup yields null,
        // the exception thrown after the nested checks names exactly that view.
        int id = R.id.badge;
        Badge badge = (Badge) ViewBindings.findChildViewById(view, R.id.badge);
        if (badge != null) {
            id = R.id.body;
            TextView body = (TextView) ViewBindings.findChildViewById(view, R.id.body);
            if (body != null) {
                // The cast assumes the bound view is itself a CellLayoutV2. Any other root type
                // fails here with ClassCastException rather than with the missing-view exception.
                CellLayoutV2 contentLayout = (CellLayoutV2) view;
                id = R.id.disruption_icon;
                // Required like the other children: a null lookup here also ends in the
                // missing-view exception, even though the constructor stores no field for it.
                Icon disruptionIcon = (Icon) ViewBindings.findChildViewById(view, R.id.disruption_icon);
                if (disruptionIcon != null) {
                    id = R.id.interval_container;
                    LinearLayout intervalContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.interval_container);
                    if (intervalContainer != null) {
                        id = R.id.interval_meta;
                        TextView intervalMeta = (TextView) ViewBindings.findChildViewById(view, R.id.interval_meta);
                        if (intervalMeta != null) {
                            id = R.id.interval_time;
                            TextView intervalTime = (TextView) ViewBindings.findChildViewById(view, R.id.interval_time);
                            if (intervalTime != null) {
                                id = R.id.platform;
                                TextView platform = (TextView) ViewBindings.findChildViewById(view, R.id.platform);
                                if (platform != null) {
                                    id = R.id.tags_container;
                                    LinearLayout tagsContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tags_container);
                                    if (tagsContainer != null) {
                                        id = R.id.time;
                                        RealtimeText time = (RealtimeText) ViewBindings.findChildViewById(view, R.id.time);
                                        if (time != null) {
                                            id = R.id.time_container;
                                            LinearLayout timeContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.time_container);
                                            if (timeContainer != null) {
                                                // contentLayout appears twice: the first use becomes
                                                // the root, the second the contentLayout field.
                                                return new CellStopDepartureBinding(contentLayout, badge, body, contentLayout, disruptionIcon, intervalContainer, intervalMeta, intervalTime, platform, tagsContainer, time, timeContainer);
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
        // Reached only when some lookup returned null. For example, if every view up to the
        // platform text exists but platform does not, id still holds R.id.platform and the message
        // carries that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CellStopDepartureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean z) {
        // The layout is always inflated unattached, with parent supplying layout parameters, and
        // is attached explicitly when z is true. In that case parent must be non-null or addView
        // throws NullPointerException.
        View inflate = inflater.inflate(R.layout.pt_cell_pt_stop_departure, parent, false);
        if (z) {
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
