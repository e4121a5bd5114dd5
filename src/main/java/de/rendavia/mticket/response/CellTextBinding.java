/*
 * Holds typed references to the views of the cell_text layout: a CellLayoutV2 root holding a dot
 * icon and a body TextView. inflate builds the layout and hands its root to bind. bind looks up
 * both children and throws if either is absent, so every field of a returned binding holds a view.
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

public final class CellTextBinding implements ViewBinding {
    @NonNull
    public final CellLayoutV2 cellLayout;
    @NonNull
    public final IconV2 dot;
    @NonNull
    private final CellLayoutV2 rootView;
    @NonNull
    public final TextView textBody;

    /**
     * bind passes the same root view as both rootView and cellLayout, so getRoot and the public
     * cellLayout field refer to one object.
     */
    private CellTextBinding(@NonNull CellLayoutV2 rootView2, @NonNull CellLayoutV2 cellLayout2, @NonNull IconV2 dot2, @NonNull TextView textBody2) {
        this.rootView = rootView2;
        this.cellLayout = cellLayout2;
        this.dot = dot2;
        this.textBody = textBody2;
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CellTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so bind receives the same root
        // whichever way attachToParent is set.
        View root = inflater.inflate(R.layout.cell_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellTextBinding bind(@NonNull View rootView2) {
        CellLayoutV2 cellLayoutV2 = (CellLayoutV2) rootView2;
        // i holds the last looked-up ID, so the exception below names the view that was missing:
        // if dot is found but text_body is not, the message names text_body.
        int i = R.id.dot;
        IconV2 dot2 = (IconV2) ViewBindings.findChildViewById(rootView2, i);
        if (dot2 != null) {
            i = R.id.text_body;
            TextView textBody2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
            if (textBody2 != null) {
                return new CellTextBinding((CellLayoutV2) rootView2, cellLayoutV2, dot2, textBody2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
