/*
 * View binding for a CellLayoutV2 row that contains an icon, a radio and a title. inflate creates
 * the layout and can attach it to a parent, and bind then finds each child by id. Binding fails
 * fast, naming the resource of the first missing child.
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

import com.vallato.payments.generic.R;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.atom.Radio;
import com.vallato.ui.molecule.CellLayoutV2;

public final class TripPurposeChoiceBinding implements ViewBinding {
    /**
     * Root of the bound layout, returned by getRoot.
     */
    @NonNull
    private final CellLayoutV2 rootView;

    @NonNull
    public final IconV2 icon;

    @NonNull
    public final Radio radio;

    @NonNull
    public final TextView title;

    private TripPurposeChoiceBinding(
            @NonNull CellLayoutV2 rootView,
            @NonNull CellLayoutV2 root,
            @NonNull IconV2 icon,
            @NonNull Radio radio,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.radio = radio;
        this.title = title;
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return rootView;
    }

    @NonNull
    public static TripPurposeChoiceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the new root itself is returned; with true,
        // inflate would return the parent instead, which is why the view is added by hand below.
        final View root = inflater.inflate(R.layout.payment_trip_purpose_choice, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TripPurposeChoiceBinding bind(@NonNull View rootView) {
        // The root must be a CellLayoutV2; any other view throws ClassCastException here.
        final CellLayoutV2 root = (CellLayoutV2) rootView;

        int id = R.id.icon;
        final IconV2 icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            // A required child missing from the layout ends binding with a NullPointerException
            // whose message names the resource of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.radio;
        final Radio radio = ViewBindings.findChildViewById(rootView, id);
        if (radio == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.title;
        final TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root is passed twice, and the constructor keeps only the first as rootView.
        return new TripPurposeChoiceBinding((CellLayoutV2) rootView, root, icon, radio, title);
    }
}
