/*
 * Holds typed references to the views of the settings_cell_menu_item layout: a CellLayoutV2 root
 * and three TextViews for subtitle, title and value. inflate creates the layout and hands its root
 * to bind. bind looks up each child by id and builds the binding only when all three are found.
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

import com.vallato.settings.R;
import com.vallato.ui.molecule.CellLayoutV2;

public final class SettingsCellMenuItemBinding implements ViewBinding {
    @NonNull
    public final CellLayoutV2 cell;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;
    @NonNull
    private final CellLayoutV2 rootView;

    /**
     * bind passes the same CellLayoutV2 for rootView and cell, so both fields refer to one view.
     */
    private SettingsCellMenuItemBinding(@NonNull CellLayoutV2 rootView, @NonNull CellLayoutV2 cell,
                                        @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView value) {
        this.rootView = rootView;
        this.cell = cell;
        this.subtitle = subtitle;
        this.title = title;
        this.value = value;
    }

    @NonNull
    public static SettingsCellMenuItemBinding bind(@NonNull View view) {
        // The given view must itself be a CellLayoutV2; any other view fails with
        // ClassCastException before a child lookup runs.
        CellLayoutV2 cell = (CellLayoutV2) view;
        // i always holds the id being looked up, and lookups stop at the first miss in the order
        // subtitle, title, value, so the error below names the first missing child.
        int i = R.id.subtitle;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, i);
        if (subtitle != null) {
            i = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, i);
            if (title != null) {
                i = R.id.value;
                TextView value = (TextView) ViewBindings.findChildViewById(view, i);
                if (value != null) {
                    return new SettingsCellMenuItemBinding(cell, cell, subtitle, title,
                            value);
                }
            }
        }
        // For example, if subtitle is found but title is not, i still holds R.id.title and the
        // message names the title resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SettingsCellMenuItemBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still applies the parent's layout params; the root is
        // then added by hand, so parent must be non-null whenever attachToParent is true.
        View root = layoutInflater.inflate(R.layout.settings_cell_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CellLayoutV2 getRoot() {
        // The root is the cell view itself.
        return this.rootView;
    }
}
