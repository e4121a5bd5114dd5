/*
 * Binds the views of the settings_cell_update layout, whose root is a CellLayoutV2 holding an
 * icon, a progress indicator and a title. The inflate method creates the view hierarchy and then
 * passes it to bind, which looks up each child by id and fails fast if any child is absent.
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
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.atom.Progress;
import com.vallato.ui.molecule.CellLayoutV2;

public final class SettingsCellUpdateBinding implements ViewBinding {
    @NonNull
    private final CellLayoutV2 rootView;
    @NonNull
    public final CellLayoutV2 cellLayout;
    @NonNull
    public final IconV2 icon;
    @NonNull
    public final Progress progress;
    @NonNull
    public final TextView title;

    private SettingsCellUpdateBinding(@NonNull CellLayoutV2 rootView, @NonNull CellLayoutV2 cellLayout, @NonNull IconV2 icon, @NonNull Progress progress, @NonNull TextView title) {
        this.rootView = rootView;
        this.cellLayout = cellLayout;
        this.icon = icon;
        this.progress = progress;
        this.title = title;
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SettingsCellUpdateBinding bind(@NonNull View rootView) {
        // The cast throws if the root is not a CellLayoutV2, and the same root object fills both
        // the rootView and cellLayout fields.
        CellLayoutV2 cellLayoutV2 = (CellLayoutV2) rootView;
        // The lookups are nested, and id always holds the id of the last lookup tried. For
        // example, if icon is found but progress is not, id becomes id2 and the exception names
        // the progress view.
        int id = R.id.icon;
        IconV2 icon = (IconV2) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            int id2 = R.id.progress;
            Progress progress = (Progress) ViewBindings.findChildViewById(rootView, id2);
            if (progress != null) {
                int id3 = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (textView != null) {
                    return new SettingsCellUpdateBinding(cellLayoutV2, cellLayoutV2, icon, progress, textView);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        // This is reached only when one of the three lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static SettingsCellUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated with attachment off, then added by hand only if attachToRoot is
        // set. In that case root must be non-null, or addView throws.
        View view = inflater.inflate(R.layout.settings_cell_update, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
