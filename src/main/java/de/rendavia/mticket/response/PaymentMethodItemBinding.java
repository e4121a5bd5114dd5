/*
 * Holds the root LinearLayout, icon and title of a payment method row, either inflated from its
 * layout or found in an existing view; bind checks each required view and fails at once naming the
 * first missing one, so callers use the fields without null checks.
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
import com.vallato.account.R;

/**
 * View binding of layout payment_method_item.xml: the views that the screen uses, looked up once.
 */
public final class PaymentMethodItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    private PaymentMethodItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the root itself, not the parent; the
        // parent still supplies layout params, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.payment_method_item, parent, false);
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
    public static PaymentMethodItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout.
            return new PaymentMethodItemBinding((LinearLayout) rootView, iconView, titleView);
        }
        // id still holds the view last looked up, which is the missing one, e.g. title_view when
        // the icon was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
