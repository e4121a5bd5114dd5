/*
 * View binding for the option_item layout: it holds the LinearLayout root and five typed child
 * views. inflate builds the view tree and passes it to bind. bind looks up each child by id in a
 * fixed order and throws on the first one that is missing, so a binding only exists when all five
 * were found. getRoot returns the root for the caller to place.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ui.R;
import com.vallato.ui.atom.Link;

/**
 * Binding for the option_item layout; every listed child is required.
 */
public final class OptionItemBinding implements ViewBinding {
    /**
     * Set once in the constructor and never reassigned, so each field keeps pointing at the view
     * found during bind.
     */
    @NonNull
    public final TextView heading;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Link paymentLink;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private OptionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView heading, @NonNull ImageView icon, @NonNull Link paymentLink, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.heading = heading;
        this.icon = icon;
        this.paymentLink = paymentLink;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static OptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards. Passing parent still lets the
        // root take layout params from it. With attachToParent true, parent must not be null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. If heading and icon are found but
        // payment_link is not, id is R.id.payment_link and the exception names that resource.
        int id = R.id.heading;
        TextView heading = ViewBindings.findChildViewById(rootView, id);
        if (heading != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.payment_link;
                Link paymentLink = ViewBindings.findChildViewById(rootView, id);
                if (paymentLink != null) {
                    id = R.id.subtitle;
                    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // A root that is not a LinearLayout fails here with a
                            // ClassCastException.
                            return new OptionItemBinding((LinearLayout) rootView, heading, icon, paymentLink, subtitle, title);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
