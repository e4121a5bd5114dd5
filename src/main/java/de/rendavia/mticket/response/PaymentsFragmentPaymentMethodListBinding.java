/*
 * Holds the root, navigation bar and list of the payment method list screen. inflate builds the
 * layout and passes its root to bind, which looks up the navigation, then the list, and throws
 * naming the first one absent; once built, the fields are never null.
 */
package de.rendavia.mticket.response;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallato.account.R;
import com.vallato.ui.molecule.Navigation;

/**
 * View binding of layout payments_fragment_payment_method_list.xml: the views that the screen uses, looked up once.
 */
public final class PaymentsFragmentPaymentMethodListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Navigation navigation;

    @NonNull
    public final RecyclerView recyclerView;

    private PaymentsFragmentPaymentMethodListBinding(@NonNull LinearLayout rootView, @NonNull Navigation navigation, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentsFragmentPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params from the layout file are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentsFragmentPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the root itself; attaching is done by hand just after, which
        // requires a parent.
        View root = inflater.inflate(R.layout.payments_fragment_payment_method_list, parent, false);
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
    public static PaymentsFragmentPaymentMethodListBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block skips the constructor and reaches the throw with id set to the
        // missing view.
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

            // Needs the layout's root to be a LinearLayout.
            return new PaymentsFragmentPaymentMethodListBinding((LinearLayout) rootView, navigation, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, e.g. naming recycler_view when the navigation was
        // found but the list was not.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
