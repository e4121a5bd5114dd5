/*
 * Holds the views of the add-payment-method layout: a toolbar, a container with the web view, an
 * empty state, and a failure panel with image, title, body and action button. Both inflate
 * overloads build the layout and pass its root to bind. bind resolves all nine child views or
 * throws. Once built, the object only returns those references, so every field belongs to the one
 * inflated view tree.
 */
package com.vallato.payments.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.vallato.account.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.EmptyState;
import com.vallato.ui.molecule.Navigation;

/**
 * View binding of layout payments_web_fragment_add_payment_method.xml: the views that the screen uses, looked up once.
 */
public final class PaymentsWebFragmentAddPaymentMethodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Navigation toolbar;

    @NonNull
    public final FrameLayout webViewContainer;

    @NonNull
    public final WebView webView;

    @NonNull
    public final EmptyState emptyState;

    @NonNull
    public final LinearLayout paymentMethodFailureContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView paymentFailureBody;

    @NonNull
    public final Button actionButton;

    /**
     * The constructor is private, so instances come only from bind, and every field is non-null
     * once built.
     */
    private PaymentsWebFragmentAddPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull Navigation toolbar, @NonNull FrameLayout webViewContainer, @NonNull WebView webView, @NonNull EmptyState emptyState, @NonNull LinearLayout paymentMethodFailureContainer, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView paymentFailureBody, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webViewContainer = webViewContainer;
        this.webView = webView;
        this.emptyState = emptyState;
        this.paymentMethodFailureContainer = paymentMethodFailureContainer;
        this.image = image;
        this.title = title;
        this.paymentFailureBody = paymentFailureBody;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentsWebFragmentAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and the root gets no layout params from a parent;
        // whoever adds it to a parent later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentsWebFragmentAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so bind sees its own root. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.payments_web_fragment_add_payment_method, parent, false);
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
    public static PaymentsWebFragmentAddPaymentMethodBinding bind(@NonNull View rootView) {
        int id;
        // break missingId leaves the block and skips the return. Control therefore reaches the
        // throw below only after a failed lookup, and id still holds the id of that lookup.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches the children of rootView and not rootView itself; a root
            // that is not a ViewGroup gives null.
            Navigation toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.web_view_container;
            FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (webViewContainer == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.empty_state;
            EmptyState emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = R.id.payment_method_failure_container;
            LinearLayout paymentMethodFailureContainer = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodFailureContainer == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.payment_failure_body;
            TextView paymentFailureBody = ViewBindings.findChildViewById(rootView, id);
            if (paymentFailureBody == null) {
                break missingId;
            }

            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view. The cast relies on the layout's
            // root being a LinearLayout.
            return new PaymentsWebFragmentAddPaymentMethodBinding((LinearLayout) rootView, toolbar, webViewContainer, webView, emptyState, paymentMethodFailureContainer, image, title, paymentFailureBody, actionButton);
        }
        // The missing view's full resource name, such as package:id/web_view, goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
