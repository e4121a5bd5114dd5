/*
 * View binding for a ticket product cell, whose root is a CellLayoutV2 holding an icon, a title, a
 * subtitle and a suffix text. inflate creates the layout and passes it to bind, which looks up
 * each child by id. If any child is missing, bind throws instead of returning a partial binding.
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

import com.vallato.tickets.R;
import com.vallato.ui.atom.Icon;
import com.vallato.ui.molecule.CellLayoutV2;

public final class TicketProductCellBinding implements ViewBinding {

    @NonNull
    public final CellLayoutV2 cell;

    @NonNull
    public final Icon icon;

    @NonNull
    private final CellLayoutV2 rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView suffix;

    @NonNull
    public final TextView title;

    private TicketProductCellBinding(@NonNull CellLayoutV2 rootView, @NonNull CellLayoutV2 cell, @NonNull Icon icon, @NonNull TextView subtitle, @NonNull TextView suffix, @NonNull TextView title) {
        this.rootView = rootView;
        this.cell = cell;
        this.icon = icon;
        this.subtitle = subtitle;
        this.suffix = suffix;
        this.title = title;
    }

    @NonNull
    public static TicketProductCellBinding bind(@NonNull View view) {
        // The root view is itself the cell, so rootView and cell end up as the same object.
        CellLayoutV2 cellLayoutV2 = (CellLayoutV2) view;
        // id is updated before each lookup, so the exception below names the first view that was
        // not found. For example, if the subtitle is missing, it reports R.id.subtitle.
        int id = R.id.icon;
        Icon icon = (Icon) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.subtitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleView != null) {
                id = R.id.suffix;
                TextView suffixView = (TextView) ViewBindings.findChildViewById(view, id);
                if (suffixView != null) {
                    id = R.id.title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        return new TicketProductCellBinding(cellLayoutV2, cellLayoutV2, icon, subtitleView, suffixView, titleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CellLayoutV2 getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TicketProductCellBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand afterwards. When
        // attachToParent is true, viewGroup must not be null, or addView fails.
        View viewInflate = layoutInflater.inflate(R.layout.tickets_cell_ticket_product, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
