/*
 * Binds a navigation cell whose root is itself a cell layout. inflate builds the
 * cell_soon_navigating layout and passes it to bind. bind looks up the icon, the soon pill and the
 * title in that order and throws on the first one missing. The root also serves as the cellLayout
 * field.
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

import com.vallato.recycler.adapter.R;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.molecule.CellLayoutV2;

public final class CellSoonNavigatingBinding implements ViewBinding {
    @NonNull
    private final CellLayoutV2 rootView;
    @NonNull
    public final CellLayoutV2 cellLayout;
    @NonNull
    public final IconV2 icon;
    @NonNull
    public final TextView title;

    private CellSoonNavigatingBinding(@NonNull final CellLayoutV2 rootView, @NonNull final CellLayoutV2 cellLayout, @NonNull final IconV2 icon, @NonNull final TextView textView, @NonNull final TextView title) {
        this.rootView = rootView;
        this.cellLayout = cellLayout;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static CellSoonNavigatingBinding bind(@NonNull final View view) {
        // The cast comes before any lookup, so a root that is not a cell layout fails here with
        // ClassCastException.
        final CellLayoutV2 cellLayoutV2 = (CellLayoutV2)view;
        int id = R.id.icon;
        final IconV2 iconV2 = ViewBindings.findChildViewById(view, id);
        if (iconV2 != null) {
            id = R.id.soon_pill;
            final TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.title;
                final TextView textView2 = ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // The root is passed twice, once as rootView and once as cellLayout.
                    return new CellSoonNavigatingBinding(cellLayoutV2, cellLayoutV2, iconV2, textView, textView2);
                }
            }
        }
        // The message names the id tried last; with the title absent, for example, it names the
        // title resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CellSoonNavigatingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The parent is passed only for layout parameters; adding to it is left to the
        // attachToParent check, which needs a non-null parent.
        final View inflate = layoutInflater.inflate(R.layout.cell_soon_navigating, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public CellLayoutV2 getRoot() {
        return this.rootView;
    }
}
