/*
 * Holds the views of the payment method details screen: navigation bar, detail list,
 * default-method label, a button row with make-default and remove buttons, and the root. inflate
 * builds the layout and hands it to bind, which finds every view by id and either returns the
 * filled binding or throws naming the first id it could not find.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallato.account.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.Navigation;

/**
 * View binding of layout payments_fragment_payment_method_details.xml: the views that the screen uses, looked up once.
 */
public final class PaymentsFragmentPaymentMethodDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Navigation navigation;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView isDefault;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final Button makeDefault;

    @NonNull
    public final Button remove;

    /**
     * Only bind calls this, so every field is set from a view that was found.
     */
    private PaymentsFragmentPaymentMethodDetailsBinding(@NonNull LinearLayout rootView, @NonNull Navigation navigation, @NonNull RecyclerView recyclerView, @NonNull TextView isDefault, @NonNull LinearLayout buttonsContainer, @NonNull Button makeDefault, @NonNull Button remove) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.recyclerView = recyclerView;
        this.isDefault = isDefault;
        this.buttonsContainer = buttonsContainer;
        this.makeDefault = makeDefault;
        this.remove = remove;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentsFragmentPaymentMethodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentsFragmentPaymentMethodDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root view comes back; the parent, when given, only
        // shapes its layout params and, if attachToParent is set, receives the root afterwards,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.payments_fragment_payment_method_details, parent, false);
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
    public static PaymentsFragmentPaymentMethodDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it runs, so a break leaves id naming the view that was
        // missing.
        missingId: {
            id = R.id.navigation;
            Navigation navigation = ViewBindings.findChildViewById(rootView, id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.is_default;
            TextView isDefault = ViewBindings.findChildViewById(rootView, id);
            if (isDefault == null) {
                break missingId;
            }

            id = R.id.buttons_container;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.make_default;
            // Button here is the app's own UI button type from the import, not
            // android.widget.Button.
            Button makeDefault = ViewBindings.findChildViewById(rootView, id);
            if (makeDefault == null) {
                break missingId;
            }

            id = R.id.remove;
            Button remove = ViewBindings.findChildViewById(rootView, id);
            if (remove == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout, else a ClassCastException.
            return new PaymentsFragmentPaymentMethodDetailsBinding((LinearLayout) rootView, navigation, recyclerView, isDefault, buttonsContainer, makeDefault, remove);
        }
        // getResourceName gives the full name of the id, of the form package:id/remove when the
        // remove button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
