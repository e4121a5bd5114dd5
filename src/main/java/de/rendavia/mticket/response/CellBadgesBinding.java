/*
 * Typed view binding for the pt_cell_badges layout. bind looks up the flexbox badge container and
 * the title text view beneath a LinearLayout root and keeps them in public final fields. inflate
 * creates the layout and then passes it through bind, so both entry points yield a fully checked
 * binding. Callers reach the root through getRoot.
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

import com.google.android.flexbox.FlexboxLayout;
import com.vallato.pt.R;

public final class CellBadgesBinding implements ViewBinding {
    @NonNull
    public final FlexboxLayout badgesContainer;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;

    private CellBadgesBinding(@NonNull LinearLayout linearLayout, @NonNull FlexboxLayout flexboxLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.badgesContainer = flexboxLayout;
        this.title = textView;
    }

    @NonNull
    public static CellBadgesBinding bind(@NonNull View view) {
        // Holds the ID of the first required child that was not found, so the exception can name
        // it; the container is checked before the title.
        int i;
        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, R.id.badges_container);
        if (flexboxLayout != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (textView != null) {
                // The root must itself be a LinearLayout, or this cast fails.
                return new CellBadgesBinding((LinearLayout) view, flexboxLayout, textView);
            }
            i = R.id.title;
        } else {
            i = R.id.badges_container;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CellBadgesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates detached and adds the view by hand afterwards, so passing true for z needs a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.pt_cell_badges, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
