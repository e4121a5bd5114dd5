/*
 * Binds the coming-soon ticket cell layout, whose root is a CellLayoutV2. inflate creates the view
 * and optionally adds it to a parent, then hands it to bind. bind looks up the icon, soon pill and
 * title children by id and keeps the root, icon and title. If any child is absent, bind throws
 * with the name of the missing id.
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

public final class ComingSoonTicketCellBinding implements ViewBinding {
    @NonNull
    private final CellLayoutV2 rootView;

    @NonNull
    public final Icon icon;

    @NonNull
    public final TextView title;

    private ComingSoonTicketCellBinding(@NonNull CellLayoutV2 rootView,
                                        @NonNull CellLayoutV2 rootLayout, @NonNull Icon icon, @NonNull TextView soonPill,
                                        @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return rootView;
    }

    @NonNull
    public static ComingSoonTicketCellBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards means root is the cell
        // itself, not the parent. Callers must pass a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tickets_cell_coming_soon_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComingSoonTicketCellBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so after a break out of the labeled block the
        // message names exactly the view that was missing.
        int id;
        missingId: {
            // The layout's root must be a CellLayoutV2, or this cast throws ClassCastException
            // before any child is searched.
            CellLayoutV2 cellLayoutV2 = (CellLayoutV2) rootView;
            id = R.id.icon;
            // Children are checked in the order icon, soon_pill, title, and the first one not
            // found ends the search.
            Icon icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.soon_pill;
            TextView soonPill = ViewBindings.findChildViewById(rootView, id);
            if (soonPill == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This is reached only when all three lookups succeeded, and the same root is passed
            // both as rootView and as rootLayout.
            return new ComingSoonTicketCellBinding((CellLayoutV2) rootView, cellLayoutV2, icon,
                    soonPill, title);
        }
        // getResourceName gives the full package:type/entry form of the missing id for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
