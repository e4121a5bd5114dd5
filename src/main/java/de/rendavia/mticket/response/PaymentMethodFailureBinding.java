/*
 * Binds the views of the payment method failure screen to typed fields. bind looks up nine
 * required children of a given root view by resource id and fails with the name of the first id it
 * cannot find. The finished binding holds the root, cast to LinearLayout, and every child it
 * found. getRoot returns that root. The lookups run in a fixed order, and each succeeds only if
 * all before it succeeded.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.payments.web.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.molecule.EmptyState;
import com.vallato.ui.molecule.Navigation;

public final class PaymentMethodFailureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button addPaymentMethodButton;

    @NonNull
    public final EmptyState emptyState;

    @NonNull
    public final Navigation navigation;

    @NonNull
    public final TextView paymentFailureBody;

    @NonNull
    public final ImageView paymentImage;

    @NonNull
    public final LinearLayout paymentMethodFailureContainer;

    @NonNull
    public final TextView paymentTitle;

    @NonNull
    public final WebView webView;

    @NonNull
    public final FrameLayout webViewContainer;

    /**
     * Private: instances come only from bind, so every field is set to a view that was found.
     */
    private PaymentMethodFailureBinding(@NonNull LinearLayout rootView, @NonNull Button addPaymentMethodButton, @NonNull EmptyState emptyState, @NonNull Navigation navigation, @NonNull TextView paymentFailureBody, @NonNull ImageView paymentImage, @NonNull LinearLayout paymentMethodFailureContainer, @NonNull TextView paymentTitle, @NonNull WebView webView, @NonNull FrameLayout webViewContainer) {
        this.rootView = rootView;
        this.addPaymentMethodButton = addPaymentMethodButton;
        this.emptyState = emptyState;
        this.navigation = navigation;
        this.paymentFailureBody = paymentFailureBody;
        this.paymentImage = paymentImage;
        this.paymentMethodFailureContainer = paymentMethodFailureContainer;
        this.paymentTitle = paymentTitle;
        this.webView = webView;
        this.webViewContainer = webViewContainer;
    }

    /**
     * The lookups are nested, so a missing view ends the search at once, and later ids are never
     * looked up.
     */
    @NonNull
    public static PaymentMethodFailureBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so at the end it holds the id of the lookup that
        // failed and the error can name it.
        int id = R.id.add_payment_method_button;
        Button addPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
        if (addPaymentMethodButton != null) {
            id = R.id.empty_state;
            EmptyState emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState != null) {
                id = R.id.navigation;
                Navigation navigation = ViewBindings.findChildViewById(rootView, id);
                if (navigation != null) {
                    id = R.id.payment_failure_body;
                    TextView paymentFailureBody = ViewBindings.findChildViewById(rootView, id);
                    if (paymentFailureBody != null) {
                        id = R.id.payment_image;
                        ImageView paymentImage = ViewBindings.findChildViewById(rootView, id);
                        if (paymentImage != null) {
                            id = R.id.payment_method_failure_container;
                            LinearLayout paymentMethodFailureContainer = ViewBindings.findChildViewById(rootView, id);
                            if (paymentMethodFailureContainer != null) {
                                id = R.id.payment_title;
                                TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
                                if (paymentTitle != null) {
                                    id = R.id.web_view;
                                    WebView webView = ViewBindings.findChildViewById(rootView, id);
                                    if (webView != null) {
                                        id = R.id.web_view_container;
                                        FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (webViewContainer != null) {
                                            // The root is cast to LinearLayout; a root of any
                                            // other type throws ClassCastException rather than the
                                            // missing-view error.
                                            return new PaymentMethodFailureBinding((LinearLayout) rootView, addPaymentMethodButton, emptyState, navigation, paymentFailureBody, paymentImage, paymentMethodFailureContainer, paymentTitle, webView, webViewContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failed id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The view passed to bind, not a view that was looked up.
        return rootView;
    }
}
