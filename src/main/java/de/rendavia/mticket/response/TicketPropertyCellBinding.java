/*
 * View binding for the ticket property cell layout: it inflates the layout or wraps an existing
 * view, then finds the icon, name and value children. A required child that cannot be found causes
 * an exception naming its ID. The root CellLayoutV2 is exposed both as the root and as cellView.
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

public final class TicketPropertyCellBinding implements ViewBinding {
    @NonNull
    private final CellLayoutV2 root;
    @NonNull
    public final CellLayoutV2 cellView;
    @NonNull
    public final Icon iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView valueView;

    private TicketPropertyCellBinding(@NonNull CellLayoutV2 rootView, @NonNull CellLayoutV2 cellView, @NonNull Icon icon, @NonNull TextView nameView, @NonNull TextView valueView) {
        this.root = rootView;
        this.cellView = cellView;
        this.iconView = icon;
        this.nameView = nameView;
        this.valueView = valueView;
    }

    @NonNull
    public static TicketPropertyCellBinding bind(@NonNull View view) {
        // The root view must itself be a CellLayoutV2; any other view type fails with a
        // ClassCastException.
        CellLayoutV2 cellLayoutV2 = (CellLayoutV2) view;
        // i always holds the ID last searched for, so the exception below names the first child
        // that was missing.
        int i = R.id.icon;
        Icon icon = (Icon) ViewBindings.findChildViewById(view, i);
        if (icon != null) {
            i = R.id.name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.value;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    return new TicketPropertyCellBinding(cellLayoutV2, cellLayoutV2, icon, textView, textView2);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TicketPropertyCellBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching so that bind runs on the bare view; a non-null parent is
        // needed when z is true, since it is then added by hand.
        View inflate = layoutInflater.inflate(R.layout.tickets_cell_ticket_property, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CellLayoutV2 getRoot() {
        return this.root;
    }
}
