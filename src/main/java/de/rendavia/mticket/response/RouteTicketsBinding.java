/*
 * View binding for a route tickets screen whose root is a ConstraintLayout. bind looks up twelve
 * required child views by ID, one after another. It stops at the first one that is missing and
 * throws with that view's resource name; otherwise it builds the binding in a single constructor
 * call. The trip purpose and payment child is wrapped in its own PaymentContainerBinding rather
 * than kept as a raw view. Callers reach the views through the public final fields and the root
 * through getRoot.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.tickets.R;
import com.vallato.ui.atom.Button;
import com.vallato.ui.atom.IconV2;

public final class RouteTicketsBinding implements ViewBinding {
    @NonNull
    public final IconV2 backButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final Button payButton;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Kept private and exposed only through getRoot, which returns exactly the root passed to
     * bind.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout toggleControlsContainer;
    /**
     * A nested binding built from the trip_purpose_and_payment_section view, not a view itself.
     */
    @NonNull
    public final PaymentContainerBinding tripPurposeSection;

    /**
     * Private, so instances come only from bind and only after every lookup has succeeded.
     */
    private RouteTicketsBinding(@NonNull ConstraintLayout rootView, @NonNull IconV2 backButton, @NonNull LinearLayout bottomSheet, @NonNull TextView descriptionText, @NonNull ImageView emptyImage, @NonNull ConstraintLayout navigationContainer, @NonNull TextView navigationTitle, @NonNull Button payButton, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView titleText, @NonNull FrameLayout toggleControlsContainer, @NonNull PaymentContainerBinding tripPurposeSection) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.descriptionText = descriptionText;
        this.emptyImage = emptyImage;
        this.payButton = payButton;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleText = titleText;
        this.toggleControlsContainer = toggleControlsContainer;
        this.tripPurposeSection = tripPurposeSection;
    }

    @NonNull
    public static RouteTicketsBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup fails it still holds the ID that
        // was missing, and the exception at the end can name it.
        int id = R.id.back_button;
        // findChildViewById returns null when no descendant of the root has the ID. Each null
        // check below is what makes that view required, and any failure skips straight to the
        // throw.
        IconV2 backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.bottom_sheet;
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet != null) {
                id = R.id.description_text;
                TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    id = R.id.image_empty;
                    ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
                    if (emptyImage != null) {
                        id = R.id.navigation_container;
                        ConstraintLayout navigationContainer = ViewBindings.findChildViewById(rootView, id);
                        if (navigationContainer != null) {
                            id = R.id.navigation_title;
                            TextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
                            if (navigationTitle != null) {
                                id = R.id.pay_button;
                                Button payButton = ViewBindings.findChildViewById(rootView, id);
                                if (payButton != null) {
                                    id = R.id.recycler_view;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                    if (recyclerView != null) {
                                        id = R.id.swipe_refresh_layout;
                                        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (swipeRefreshLayout != null) {
                                            id = R.id.title_text;
                                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                id = R.id.toggle_controls_container;
                                                FrameLayout toggleControlsContainer = ViewBindings.findChildViewById(rootView, id);
                                                if (toggleControlsContainer != null) {
                                                    id = R.id.trip_purpose_and_payment_section;
                                                    // Fetched as a plain View because only the nested
                                                    // binding made from it is kept.
                                                    View tripPurposeAndPaymentSection = ViewBindings.findChildViewById(rootView, id);
                                                    if (tripPurposeAndPaymentSection != null) {
                                                        // The nested binding is made only after all eleven
                                                        // earlier lookups have succeeded.
                                                        PaymentContainerBinding tripPurposeSection = PaymentContainerBinding.bind(tripPurposeAndPaymentSection);
                                                        // The cast requires the root passed to bind to be a
                                                        // ConstraintLayout; any other root fails here with
                                                        // ClassCastException, even though every lookup
                                                        // succeeded.
                                                        return new RouteTicketsBinding((ConstraintLayout) rootView, backButton, bottomSheet, descriptionText, emptyImage, navigationContainer, navigationTitle, payButton, recyclerView, swipeRefreshLayout, titleText, toggleControlsContainer, tripPurposeSection);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed null check. For example, if pay_button is absent, id still
        // equals R.id.pay_button, and the message ends with that resource's full name in
        // package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
