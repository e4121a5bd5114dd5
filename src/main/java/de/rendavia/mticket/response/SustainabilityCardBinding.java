/*
 * Binds a sustainability card layout: header image, label and title, badges, pricing, range and
 * pin texts, two buttons, guidelines, a nested payment container, and the sustainability index row
 * with its info icon and leaves view. bind() walks a fixed chain of id lookups under the root view
 * and wraps the payment container in its own PaymentContainerBinding. It either returns a binding
 * with every field set or throws an exception naming the first id it could not find. getRoot()
 * returns the root exactly as it was passed in.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallato.ondemand.sharing.R;
import com.vallato.sustainability.SustainabilityLeavesView;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.Button;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.atom.Image;

public final class SustainabilityCardBinding implements ViewBinding {
    /**
     * Image, Badge, Button and IconV2 are the UI library's own view classes. The layout must use
     * these classes, not the platform equivalents, for the casts in bind to pass.
     */
    @NonNull
    public final Image headerImage;
    @NonNull
    public final TextView headerLabel;
    @NonNull
    public final TextView headerTitle;
    /**
     * Guideline is a ConstraintLayout positioning helper that places other views and is not drawn
     * itself.
     */
    @NonNull
    public final Guideline navigationGuideline;
    @NonNull
    public final Badge newBadge;
    /**
     * Holds the binding built from the payment_container view, not the view itself.
     */
    @NonNull
    public final PaymentContainerBinding paymentContainer;
    @NonNull
    public final TextView pinInfo;
    @NonNull
    public final TextView pricingInfo;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final TextView range;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Badge stationBadge;
    @NonNull
    public final LinearLayout sustainabilityIndexContainer;
    @NonNull
    public final IconV2 sustainabilityInfo;
    @NonNull
    public final SustainabilityLeavesView sustainabilityLeaves;
    /**
     * Typed as a plain View, so no cast is applied to the root, unlike a binding rooted in a
     * specific layout class.
     */
    @NonNull
    private final View rootView;

    /**
     * The parameters after rootView follow bind's lookup order, and bind passes each found view
     * straight through.
     */
    private SustainabilityCardBinding(@NonNull View rootView, @NonNull Barrier contentBottomBarrier, @NonNull Barrier contentTopBarrier, @NonNull Guideline endGuideline, @NonNull Image headerImage, @NonNull TextView headerLabel, @NonNull TextView headerTitle, @NonNull LinearLayout headerTitleContainer, @NonNull Barrier imageStartBarrier, @NonNull Guideline navigationGuideline, @NonNull Badge newBadge, @NonNull PaymentContainerBinding paymentContainer, @NonNull TextView pinInfo, @NonNull TextView pricingInfo, @NonNull Button primaryButton, @NonNull TextView range, @NonNull Button secondaryButton, @NonNull Guideline startGuideline, @NonNull Badge stationBadge, @NonNull LinearLayout sustainabilityIndexContainer, @NonNull IconV2 sustainabilityInfo, @NonNull SustainabilityLeavesView sustainabilityLeaves) {
        // The fields are final and assigned once here, so a binding never changes which views it
        // refers to.
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.headerLabel = headerLabel;
        this.headerTitle = headerTitle;
        this.navigationGuideline = navigationGuideline;
        this.newBadge = newBadge;
        this.paymentContainer = paymentContainer;
        this.pinInfo = pinInfo;
        this.pricingInfo = pricingInfo;
        this.primaryButton = primaryButton;
        this.range = range;
        this.secondaryButton = secondaryButton;
        this.startGuideline = startGuideline;
        this.stationBadge = stationBadge;
        this.sustainabilityIndexContainer = sustainabilityIndexContainer;
        this.sustainabilityInfo = sustainabilityInfo;
        this.sustainabilityLeaves = sustainabilityLeaves;
    }

    /**
     * The lookup order is fixed: both content barriers and the end guideline first, then the
     * header image, label, title and title container, the image barrier, navigation guideline, new
     * badge, payment container, pin and pricing texts, primary button, range, secondary button,
     * start guideline, station badge and the three sustainability views. Each step runs only if
     * all earlier steps succeeded, so at most one missing id is reported per call, even when
     * several are absent.
     */
    @NonNull
    public static SustainabilityCardBinding bind(@NonNull View rootView) {
        // i tracks the id being sought, and at the throw it holds the first id whose lookup
        // returned null. Example: if header_label is missing, the four earlier lookups succeed, i
        // has been set to R.id.header_label, and the header_title step is never reached.
        int i = R.id.content_bottom_barrier;
        // ViewBindings.findChildViewById searches only below rootView and returns null if rootView
        // is not a ViewGroup. A root that is not a group therefore fails right here, reporting
        // content_bottom_barrier.
        Barrier contentBottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.content_bottom_barrier);
        if (contentBottomBarrier != null) {
            i = R.id.content_top_barrier;
            Barrier contentTopBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.content_top_barrier);
            if (contentTopBarrier != null) {
                i = R.id.end_guideline;
                Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.end_guideline);
                if (endGuideline != null) {
                    i = R.id.header_image;
                    // Each cast assumes the view type that id has in the layout. A view of another
                    // class under the same id throws ClassCastException instead of the
                    // missing-view exception.
                    Image headerImage = (Image) ViewBindings.findChildViewById(rootView, R.id.header_image);
                    if (headerImage != null) {
                        i = R.id.header_label;
                        TextView headerLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_label);
                        if (headerLabel != null) {
                            i = R.id.header_title;
                            TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_title);
                            if (headerTitle != null) {
                                i = R.id.header_title_container;
                                LinearLayout headerTitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header_title_container);
                                if (headerTitleContainer != null) {
                                    i = R.id.image_start_barrier;
                                    Barrier imageStartBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.image_start_barrier);
                                    if (imageStartBarrier != null) {
                                        i = R.id.navigation_guideline;
                                        Guideline navigationGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.navigation_guideline);
                                        if (navigationGuideline != null) {
                                            i = R.id.new_badge;
                                            Badge newBadge = (Badge) ViewBindings.findChildViewById(rootView, R.id.new_badge);
                                            if (newBadge != null) {
                                                i = R.id.payment_container;
                                                // The container is fetched untyped and handed to
                                                // PaymentContainerBinding.bind, so its inner views
                                                // are resolved relative to this container rather
                                                // than to rootView.
                                                View paymentContainerView = ViewBindings.findChildViewById(rootView, R.id.payment_container);
                                                if (paymentContainerView != null) {
                                                    // i still holds R.id.payment_container while the
                                                    // nested bind runs. Any exception that call throws
                                                    // propagates directly, bypassing this method's
                                                    // message.
                                                    PaymentContainerBinding paymentContainer = PaymentContainerBinding.bind(paymentContainerView);
                                                    i = R.id.pin_info;
                                                    TextView pinInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.pin_info);
                                                    if (pinInfo != null) {
                                                        i = R.id.pricing_info;
                                                        TextView pricingInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.pricing_info);
                                                        if (pricingInfo != null) {
                                                            i = R.id.primary_button;
                                                            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, R.id.primary_button);
                                                            if (primaryButton != null) {
                                                                i = R.id.range;
                                                                TextView range = (TextView) ViewBindings.findChildViewById(rootView, R.id.range);
                                                                if (range != null) {
                                                                    i = R.id.secondary_button;
                                                                    Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, R.id.secondary_button);
                                                                    if (secondaryButton != null) {
                                                                        i = R.id.start_guideline;
                                                                        Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.start_guideline);
                                                                        if (startGuideline != null) {
                                                                            i = R.id.station_badge;
                                                                            Badge stationBadge = (Badge) ViewBindings.findChildViewById(rootView, R.id.station_badge);
                                                                            if (stationBadge != null) {
                                                                                i = R.id.sustainability_index_container;
                                                                                LinearLayout sustainabilityIndexContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.sustainability_index_container);
                                                                                if (sustainabilityIndexContainer != null) {
                                                                                    i = R.id.sustainability_info;
                                                                                    IconV2 sustainabilityInfo = (IconV2) ViewBindings.findChildViewById(rootView, R.id.sustainability_info);
                                                                                    if (sustainabilityInfo != null) {
                                                                                        i = R.id.sustainability_leaves;
                                                                                        SustainabilityLeavesView sustainabilityLeaves = (SustainabilityLeavesView) ViewBindings.findChildViewById(rootView, R.id.sustainability_leaves);
                                                                                        if (sustainabilityLeaves != null) {
                                                                                            // Every lookup has succeeded at this point; the
                                                                                            // constructor receives the views in the order they
                                                                                            // were found.
                                                                                            return new SustainabilityCardBinding(rootView, contentBottomBarrier, contentTopBarrier, endGuideline, headerImage, headerLabel, headerTitle, headerTitleContainer, imageStartBarrier, navigationGuideline, newBadge, paymentContainer, pinInfo, pricingInfo, primaryButton, range, secondaryButton, startGuideline, stationBadge, sustainabilityIndexContainer, sustainabilityInfo, sustainabilityLeaves);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so a missing new_badge reads "Missing
        // required view with ID: <package>:id/new_badge". i always comes from R.id here, so the
        // name lookup has a real resource to resolve.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Returns the same View that was given to bind, without wrapping it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
