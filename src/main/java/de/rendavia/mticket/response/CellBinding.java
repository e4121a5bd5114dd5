/*
 * Finds every required child of the ticket cell layout and keeps typed references to them. inflate
 * creates the layout and passes it to bind, which either finds all twelve children or throws on
 * the first one missing. The root CellLayoutV2 is held twice, as the private root and as the
 * public frame field.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallato.tickets.R;
import com.vallato.ui.atom.Divider;
import com.vallato.ui.molecule.CellLayoutV2;

/**
 * View binding for the ticket cell layout, whose root is the framing CellLayoutV2.
 */
public final class CellBinding implements ViewBinding {
    @NonNull
    private final CellLayoutV2 rootView;
    @NonNull
    public final Divider divider;
    /**
     * This is the same object as the root returned by getRoot, so a change made through frame
     * shows on the root.
     */
    @NonNull
    public final CellLayoutV2 frame;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final CellLayoutV2 membershipCell;
    @NonNull
    public final Divider membershipDivider;
    @NonNull
    public final AppCompatImageView membershipIcon;
    @NonNull
    public final TextView membershipTitle;
    @NonNull
    public final CellLayoutV2 primaryCell;
    @NonNull
    public final CellLayoutV2 secondaryCell;
    @NonNull
    public final AppCompatImageView secondaryIcon;
    @NonNull
    public final TextView secondaryTitle;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * The constructor is private, so instances only come from bind, after every child has been
     * found.
     */
    private CellBinding(@NonNull CellLayoutV2 rootView, @NonNull Divider divider, @NonNull CellLayoutV2 frame, @NonNull AppCompatImageView icon, @NonNull CellLayoutV2 membershipCell, @NonNull Divider membershipDivider, @NonNull AppCompatImageView membershipIcon, @NonNull TextView membershipTitle, @NonNull CellLayoutV2 primaryCell, @NonNull CellLayoutV2 secondaryCell, @NonNull AppCompatImageView secondaryIcon, @NonNull TextView secondaryTitle, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.frame = frame;
        this.icon = icon;
        this.membershipCell = membershipCell;
        this.membershipDivider = membershipDivider;
        this.membershipIcon = membershipIcon;
        this.membershipTitle = membershipTitle;
        this.primaryCell = primaryCell;
        this.secondaryCell = secondaryCell;
        this.secondaryIcon = secondaryIcon;
        this.secondaryTitle = secondaryTitle;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public CellLayoutV2 getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view; it is added to parent below only when
        // attachToParent is true. A null parent is therefore only allowed when attachToParent is
        // false.
        View root = inflater.inflate(R.layout.cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup. When a lookup fails, the break leaves the labelled
        // block with id still naming that view, and the code after the block reports it.
        int id;
        // Each missing child breaks out of this block. Only a full pass over all twelve lookups
        // reaches the return inside it.
        missingId: {
            // Lookups run in this order, so when several views are missing, the first one in this
            // order is reported.
            id = R.id.divider;
            Divider divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.membership_cell;
            CellLayoutV2 membershipCell = ViewBindings.findChildViewById(rootView, id);
            if (membershipCell == null) {
                break missingId;
            }
            id = R.id.membership_divider;
            Divider membershipDivider = ViewBindings.findChildViewById(rootView, id);
            if (membershipDivider == null) {
                break missingId;
            }
            id = R.id.membership_icon;
            AppCompatImageView membershipIcon = ViewBindings.findChildViewById(rootView, id);
            if (membershipIcon == null) {
                break missingId;
            }
            id = R.id.membership_title;
            TextView membershipTitle = ViewBindings.findChildViewById(rootView, id);
            if (membershipTitle == null) {
                break missingId;
            }
            id = R.id.primary_cell;
            CellLayoutV2 primaryCell = ViewBindings.findChildViewById(rootView, id);
            if (primaryCell == null) {
                break missingId;
            }
            id = R.id.secondary_cell;
            CellLayoutV2 secondaryCell = ViewBindings.findChildViewById(rootView, id);
            if (secondaryCell == null) {
                break missingId;
            }
            id = R.id.secondary_icon;
            AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondaryIcon == null) {
                break missingId;
            }
            id = R.id.secondary_title;
            TextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondaryTitle == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root is cast only after all children are found. A root of another type fails
            // here with a ClassCastException, not with the missing-view error.
            CellLayoutV2 frame = (CellLayoutV2) rootView;
            // frame is passed twice: once as the private root and once as the public frame field.
            return new CellBinding(frame, divider, frame, icon, membershipCell, membershipDivider, membershipIcon, membershipTitle, primaryCell, secondaryCell, secondaryIcon, secondaryTitle, subtitle, title);
        }
        // Reached only through a break. id then names the view that was not found, for example the
        // icon when the divider was found but the icon was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
