/*
 * Binds the payment-method choice cell layout to typed view fields. inflate builds the view from
 * payment_cell_payment_method_choice and hands it to bind. bind looks up each required child by ID
 * and then builds the binding through the private constructor. The root view doubles as the cell
 * field, and the other five public fields are children of that root.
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

import com.vallato.payments.R;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.atom.Radio;
import com.vallato.ui.molecule.CellLayoutV2;

public final class PaymentMethodChoiceCellBinding implements ViewBinding {
    @NonNull
    public final CellLayoutV2 cell;
    @NonNull
    public final IconV2 icon;
    @NonNull
    private final CellLayoutV2 root;
    @NonNull
    public final Radio radio;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final IconV2 warning;

    private PaymentMethodChoiceCellBinding(@NonNull CellLayoutV2 rootView, @NonNull CellLayoutV2 cell, @NonNull IconV2 icon, @NonNull Radio radio, @NonNull TextView subtitle, @NonNull TextView title, @NonNull IconV2 warning) {
        this.root = rootView;
        this.cell = cell;
        this.icon = icon;
        this.radio = radio;
        this.subtitle = subtitle;
        this.title = title;
        this.warning = warning;
    }

    @NonNull
    public static PaymentMethodChoiceCellBinding bind(@NonNull View view) {
        // The root itself must be a CellLayoutV2, otherwise this cast throws ClassCastException
        // before any child is looked up.
        CellLayoutV2 rootView = (CellLayoutV2) view;
        // missingId starts at the icon ID and is replaced in each failing branch. After the nested
        // checks it holds the ID of the first child not found, checked in the order icon, radio,
        // subtitle, title, warning.
        int missingId = R.id.icon;
        IconV2 icon = (IconV2) ViewBindings.findChildViewById(view, missingId);
        if (icon != null) {
            int radioId = R.id.radio;
            Radio radio = (Radio) ViewBindings.findChildViewById(view, radioId);
            if (radio != null) {
                int subtitleId = R.id.subtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, subtitleId);
                if (subtitle != null) {
                    int titleId = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, titleId);
                    if (title != null) {
                        int warningId = R.id.warning;
                        IconV2 warning = (IconV2) ViewBindings.findChildViewById(view, warningId);
                        if (warning != null) {
                            // rootView is passed twice because the root view also serves as the
                            // cell field.
                            return new PaymentMethodChoiceCellBinding(rootView, rootView, icon, radio, subtitle, title, warning);
                        }
                        missingId = warningId;
                    } else {
                        missingId = titleId;
                    }
                } else {
                    missingId = subtitleId;
                }
            } else {
                missingId = radioId;
            }
        }
        // Every missing child ends here with a NullPointerException naming the resource. For
        // example, a layout without the radio child reports the radio ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static PaymentMethodChoiceCellBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, so viewGroup only supplies layout parameters, then
        // attaches the view by hand. Passing attachToParent true with a null viewGroup fails at
        // addView.
        View view = layoutInflater.inflate(R.layout.payment_cell_payment_method_choice, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public CellLayoutV2 getRoot() {
        return this.root;
    }
}
