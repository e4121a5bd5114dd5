/*
 * Binds the terms_item layout: a CellLayoutV2 root with a container, a CheckboxV2 and a title.
 * Both inflate forms end in bind. The short one inflates without a parent, and the long one
 * inflates unattached and adds the root to parent only when asked, so bind always receives the
 * inflated root, which it casts to CellLayoutV2.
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
import com.vallato.account.R;
import com.vallato.ui.atom.CheckboxV2;
import com.vallato.ui.molecule.CellLayoutV2;

/**
 * View binding of layout terms_item.xml: the views that the screen uses, looked up once.
 */
public final class TermsItemBinding implements ViewBinding {
    @NonNull
    private final CellLayoutV2 rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CheckboxV2 checkbox;

    @NonNull
    public final TextView title;

    private TermsItemBinding(@NonNull CellLayoutV2 rootView, @NonNull LinearLayout container, @NonNull CheckboxV2 checkbox, @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.checkbox = checkbox;
        this.title = title;
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return rootView;
    }

    @NonNull
    public static TermsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout attributes are not turned into layout parameters, so
        // the root has none until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TermsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.terms_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in order; the first one missing ends the search, and its resource name goes
     * into the exception.
     */
    @NonNull
    public static TermsItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break straight to the throw with id still set
        // to that lookup's ID; only when all three views are found does the return skip the throw.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckboxV2 checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new TermsItemBinding((CellLayoutV2) rootView, container, checkbox, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
