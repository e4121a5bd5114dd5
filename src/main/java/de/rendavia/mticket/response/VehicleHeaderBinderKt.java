/*
 * Binds a shared vehicle into a header card: title, label, badges, header image, energy range and
 * icon, pricing, up to two request buttons, a sustainability index and a payment section.
 * bindVehicleHeader is the entry point; it calls getEnergyRangeText, getEnergyIconRes and
 * updateRequestButton, and wires click listeners that forward to the caller's optional callbacks
 * through the private click handlers. updateRequestButton maps each ButtonState to a label and an
 * analytics-event supplier, and setButtonLabel passes both to the button, which can obtain the
 * event later. The class keeps no state between calls, so each bind rereads the vehicle, provider
 * and header data.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.Battery;
import com.vallato.core.model.Fuel;
import com.vallato.core.model.PaymentMethod;
import com.vallato.core.model.Provider;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SustainabilitySourceDetails;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.VehiclePricing;
import com.vallato.core.util.DisposableKt;
import com.vallato.ui.atom.Badge;
import com.vallato.ui.atom.BadgeViewModel;
import com.vallato.ui.atom.Button;
import com.vallato.ui.atom.IconV2;
import com.vallato.ui.atom.Image;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VehicleHeaderBinderKt {

    // Builds the vehicle event lazily, reading the vehicle when the button is clicked.
    private static final class BuiltEventSupplier extends Lambda<Analytics.Event> implements Function0<Analytics.Event> {
        /**
         * Kept so the vehicle's id, provider id and name are read at each invoke rather than when
         * the supplier is created.
         */
        public final SharedVehicle $vehicle;

        public BuiltEventSupplier(SharedVehicle vehicle) {
            super(0);
            this.$vehicle = vehicle;
        }

        @Override
        public final Analytics.Event invoke() {
            AnalyticsEventFactory instance = AnalyticsEventFactory.INSTANCE;
            String id = this.$vehicle.getId();
            String providerId = this.$vehicle.getProviderId();
            String name = this.$vehicle.getName();
            // A vehicle without a name is reported with an empty name instead of null.
            if (name == null) {
                name = "";
            }
            return AnalyticsEventFactory.vehicleEvent$default(instance, providerId, id, name, null, 8, null);
        }
    }

    /**
     * Returns the one event it was given, prebuilt in updateRequestButton, every time it is
     * invoked, so the event does not change after the button is bound.
     */
    private static final class CapturedEventSupplier extends Lambda<Analytics.Event> implements Function0<Analytics.Event> {
        public final Analytics.Event $event;

        public CapturedEventSupplier(Analytics.Event event) {
            super(0);
            this.$event = event;
        }

        @Override
        public final Analytics.Event invoke() {
            return this.$event;
        }
    }

    /**
     * Asks SharedVehicleIcons for a badge icon, passing the battery drawable as its fallback; if
     * that yields null, the fuel drawable is used when the vehicle has a fuel object, and
     * otherwise the result is null and no icon is set.
     */
    public static final Integer getEnergyIconRes(SharedVehicle sharedVehicle) {
        Integer iconRes = SharedVehicleIcons.getBadgeRes(sharedVehicle, false,
                com.vallato.ondemand.sharing.R.drawable.vehicle_sharing_energy_drawer_battery_xs);
        if (iconRes == null) {
            if (sharedVehicle.getFuel() == null) {
                iconRes = null;
            } else {
                iconRes = com.vallato.ondemand.sharing.R.drawable.vehicle_sharing_energy_drawer_fuel_xs;
            }
        }
        return iconRes;
    }

    /**
     * Battery takes precedence over fuel: with a battery fraction the text is the percentage
     * joined with the formatted range and tinted; with only a fuel fraction it is the same join
     * untinted; with neither it is null even if a remaining range is known.
     */
    public static final CharSequence getEnergyRangeText(SharedVehicle sharedVehicle, Context context) {
        CharSequence rangeText;
        Battery battery = sharedVehicle.getBattery();
        Double fraction = battery != null ? battery.getFraction() : null;
        Fuel fuel = sharedVehicle.getFuel();
        Double fraction2 = fuel != null ? fuel.getFraction() : null;
        Number rangeRemaining = sharedVehicle.getRangeRemaining();
        // The remaining range is formatted as an int distance; a null range leaves this null and
        // only the percentage part has content.
        String formattedRange = rangeRemaining != null ? DistanceFormatter.format$default(context, rangeRemaining.intValue(), false, 4, null) : null;
        if (fraction != null) {
            // Battery level is tinted: positive above 25 %, negative otherwise.
            rangeText = OnDemandViewFunctionsKt.colored(CharSequenceJoinKt.joinWithDefaultSeparator$default(new CharSequence[]{((int) (fraction.doubleValue() * ((double) 100))) + "%", formattedRange}, null, 2, null), ContextUtilsKt.getColor(context, fraction.doubleValue() > 0.25d ? com.vallato.ondemand.sharing.R.color.status_positive : com.vallato.ondemand.sharing.R.color.status_negative));
        } else {
            // The percentage is truncated, not rounded: a fuel fraction of 0.567 gives 56.7 and
            // then "56%".
            rangeText = fraction2 != null ? CharSequenceJoinKt.joinWithDefaultSeparator$default(new CharSequence[]{((int) (fraction2.doubleValue() * ((double) 100))) + "%", formattedRange}, null, 2, null) : null;
        }
        return rangeText;
    }

    /**
     * Does nothing when the fragment has no context. Optional inputs change what is shown: a null
     * button state leaves that button untouched, null payment data hides the payment section, and
     * null callbacks turn off the matching payment interactions.
     */
    public static final void bindVehicleHeader(Fragment fragment, SustainabilityCardBinding headerBinding, AppImageLoader appImageLoader, NewIntegrationsController newIntegrationsController, Provider provider, SharedVehicle sharedVehicle, HeaderData headerData, ButtonState primaryButtonState, ButtonState secondaryButtonState, SustainabilityConfigStore sustainabilityConfigStore, Function1<? super SustainabilitySourceDetails, Unit> onSustainabilityDetailsClick, Function1<? super Provider, Unit> function12, Function1<? super PaymentMethod, Unit> function13, Function2<? super TripPurpose, ? super List<TripPurpose>, Unit> function2) {
        Context context = fragment.getContext();
        if (context != null) {
            // Text and selected state are only touched when the title actually differs, so
            // rebinding with the same title leaves the view as it is.
            if (!Intrinsics.areEqual(headerBinding.headerTitle.getText(), headerData.getTitle())) {
                headerBinding.headerTitle.setText(headerData.getTitle());
                headerBinding.headerTitle.setSelected(true);
            }
            TextView textView = headerBinding.headerLabel;
            // The label is the literal label and the resolved label resource, joined with a space;
            // either may be null, and the view is hidden below when the joined text is blank.
            CharSequence[] charSequenceArr = new CharSequence[2];
            charSequenceArr[0] = headerData.getLabel();
            Number c = headerData.getLabelRes();
            charSequenceArr[1] = c == null ? null : fragment.getString(c.intValue());
            textView.setText(CharSequenceJoinKt.joinNonBlank(charSequenceArr, " "));
            TextView textView2 = headerBinding.headerLabel;
            CharSequence text = headerBinding.headerLabel.getText();
            ViewExtensionsKt.setGoneIf(textView2, text == null || kotlin.text.StringsKt.isBlank(text));
            Badge badge = headerBinding.newBadge;
            // The "new" badge is always bound in the positive colour, but it is shown only while
            // the controller reports this vehicle as unseen.
            badge.bind(new BadgeViewModel(ContextUtilsKt.getColor(context, com.vallato.ondemand.sharing.R.color.status_positive), context.getString(com.vallato.ondemand.sharing.R.string.NEW), null, null, null, null, null, null, false, 0, false, null, false, 0, 16124, null), null);
            ViewExtensionsKt.setVisible$default(headerBinding.newBadge, newIntegrationsController.isUnseenSharedVehicle(sharedVehicle), null, 2, null);
            // The station badge takes the provider's colour and is hidden when the vehicle has no
            // station id or a blank one.
            headerBinding.stationBadge.bind(new BadgeViewModel(ColorUtils.parseColor(provider.getColor(), 0, 1, null), context.getString(com.vallato.ondemand.sharing.R.string.VEHICLE_SHARING_IN_STATION), null, null, null, null, null, null, false, 0, false, null, false, 0, 16124, null), null);
            Badge badge5 = headerBinding.stationBadge;
            String stationId = sharedVehicle.getStationId();
            ViewExtensionsKt.setGoneIf(badge5, stationId == null || kotlin.text.StringsKt.isBlank(stationId));
            String imageUrl = headerData.getImageUrl();
            // Image loading is scheduled only when there is a URL; visibility is set separately
            // below for both cases.
            if (imageUrl != null) {
                // Loads the header image once the view has been laid out.
                final class LoadHeaderImage extends Lambda implements Function1 {
                    public final void invoke(Image image) {
                        AppImageLoader.ImageRequestBuilder request = appImageLoader.loadUrl(imageUrl).highPriority().centerCrop().fadeIn();
                        Image image2 = headerBinding.headerImage;
                        Intrinsics.checkNotNullExpressionValue(image2, "headerImage");
                        request.intoView(image2);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        invoke((Image) obj);
                        return Unit.INSTANCE;
                    }

                    LoadHeaderImage() {
                        super(1);
                    }
                }
                // The load is deferred until the image view has been laid out, so the centre-crop
                // request runs against a view that has its final size.
                Disposable d = ViewExtensionsKt.afterLayout$default(headerBinding.headerImage, false, new LoadHeaderImage(), 1, null);
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                // The pending layout callback is disposed when the fragment's view is destroyed,
                // so it cannot load into a view that no longer exists.
                DisposableKt.disposeOnOwnerEvent(d, viewLifecycleOwner, androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
            }
            Image image = headerBinding.headerImage;
            ViewExtensionsKt.setGoneIf(image, headerData.getImageUrl() == null);
            headerBinding.range.setText(getEnergyRangeText(sharedVehicle, context));
            // An icon is set only when one is resolved; when the result is null, no compound
            // drawable call is made.
            Number iconRes = getEnergyIconRes(sharedVehicle);
            if (iconRes != null) {
                int intValue = iconRes.intValue();
                TextView textView3 = headerBinding.range;
                Intrinsics.checkNotNullExpressionValue(textView3, "range");
                ViewExtensionsKt.setCompoundDrawables$default(textView3, ContextUtilsKt.getDrawableOrThrow(context, intValue), null, null, null, 14, null);
            }
            // Vehicle pricing wins; the provider's sharing pricing is used only when the vehicle
            // has none. A pricing without a summary clears the text.
            VehiclePricing pricing = sharedVehicle.getPricing();
            if (pricing == null) {
                pricing = provider.getSharingPricing();
            }
            headerBinding.pricingInfo.setText(pricing == null ? null : pricing.getSummary() == null ? null : TextFormatter.format(pricing.getSummary(), context, false));
            TextView textView5 = headerBinding.range;
            Intrinsics.checkNotNullExpressionValue(textView5, "range");
            // Visibility is derived from the text just set, so the range and pricing rows
            // disappear whenever their text came out null or blank.
            CharSequence text2 = headerBinding.range.getText();
            ViewExtensionsKt.setGoneIf(textView5, text2 == null || kotlin.text.StringsKt.isBlank(text2));
            TextView textView6 = headerBinding.pricingInfo;
            Intrinsics.checkNotNullExpressionValue(textView6, "pricingInfo");
            CharSequence text3 = headerBinding.pricingInfo.getText();
            ViewExtensionsKt.setGoneIf(textView6, text3 == null || kotlin.text.StringsKt.isBlank(text3));
            // Each button is updated only when a state is given; a null state leaves its label and
            // progress as they were.
            if (primaryButtonState != null) {
                Button button = headerBinding.primaryButton;
                Intrinsics.checkNotNullExpressionValue(button, "primaryButton");
                updateRequestButton(primaryButtonState, button, sharedVehicle);
            }
            if (secondaryButtonState != null) {
                Button button2 = headerBinding.secondaryButton;
                Intrinsics.checkNotNullExpressionValue(button2, "secondaryButton");
                updateRequestButton(secondaryButtonState, button2, sharedVehicle);
            }
            // While one button's request is in progress, the other one is disabled.
            Button button3 = headerBinding.primaryButton;
            // Otherwise the current enabled value is kept, so this has to run after
            // updateRequestButton, whose TooFar branch may already have disabled the button.
            button3.setEnabled(secondaryButtonState instanceof ButtonState.InProgress ? false : button3.isEnabled());
            Button button4 = headerBinding.secondaryButton;
            button4.setEnabled(primaryButtonState instanceof ButtonState.InProgress ? false : button4.isEnabled());
            Button button5 = headerBinding.secondaryButton;
            Intrinsics.checkNotNullExpressionValue(button5, "secondaryButton");
            // Only the secondary button is shown or hidden here; the primary button's visibility
            // is not touched.
            ViewExtensionsKt.setVisible$default(button5, secondaryButtonState != null, null, 2, null);
            // The source details are looked up by the vehicle's sustainability information id; the
            // sustainability object itself is read without a null check.
            SustainabilitySourceDetails details = SustainabilityStoreKt.sourceDetails(sustainabilityConfigStore, sharedVehicle.getSustainability().getInformationId());
            LinearLayout linearLayout = headerBinding.sustainabilityIndexContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "sustainabilityIndexContainer");
            // The leaves container appears only when an index exists, and the index's int value
            // sets how many leaves are active.
            ViewExtensionsKt.setVisible$default(linearLayout, sharedVehicle.getSustainability().getIndex() != null, null, 2, null);
            Number index = sharedVehicle.getSustainability().getIndex();
            if (index != null) {
                headerBinding.sustainabilityLeaves.setActiveLeaves(index.intValue());
            }
            IconV2 iconV2 = headerBinding.sustainabilityInfo;
            Intrinsics.checkNotNullExpressionValue(iconV2, "sustainabilityInfo");
            ViewExtensionsKt.setVisible$default(iconV2, details != null, null, 2, null);
            // The listener is attached even when details is null and the icon is hidden; the
            // handler then does nothing.
            headerBinding.sustainabilityInfo.setOnClickListener(view -> onSustainabilityInfoClick(details, onSustainabilityDetailsClick, view));
            PaymentData2 paymentData = headerData.getPaymentData();
            if (paymentData != null) {
                PaymentContainerBinding paymentContainerBinding = headerBinding.paymentContainer;
                // Linear search for the first trip purpose whose id equals the selected id; with
                // no match, tripPurpose ends up null and the selecting header is hidden.
                Iterator<TripPurpose> it2 = paymentData.getMethod().getTripPurposes().iterator();
                Object obj;
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    if (Intrinsics.areEqual(((TripPurpose) obj).getId(), paymentData.getSelectedTripPurposeId())) {
                        break;
                    }
                }
                TripPurpose tripPurpose = (TripPurpose) obj;
                // Whether the payment can be changed needs both the flag in the data and a
                // provider callback.
                boolean z = paymentData.isCanChange() && function12 != null;
                // The trip purpose is choosable only with more than one purpose and a callback:
                // two purposes plus a callback gives true, one purpose gives false.
                boolean z2 = paymentData.getMethod().getTripPurposes().size() > 1 && function2 != null;
                boolean trialEnded = PaymentMethodExtensions.isTrialEnded(paymentData.getMethod());
                String remainingBudget = PaymentMethodExtensions.getRemainingBudget(paymentData.getMethod());
                // The payment title is chosen in this order: the trial-ended label, then the
                // remaining budget text, then the payment method's display title.
                String string = trialEnded ? fragment.getString(com.vallato.ondemand.sharing.R.string.MOBILITY_BUDGET_TRIAL_ENDED_LABEL) : remainingBudget != null ? remainingBudget : PaymentMethodExtensions.getDisplayTitle(paymentData.getMethod(), context);
                Intrinsics.checkNotNullExpressionValue(string, "when {\n                 …ontext)\n                }");
                // The selecting row shows the matched purpose name; without a match it invites a
                // change when changing is allowed, and otherwise it is empty.
                CharSequence name = tripPurpose != null ? tripPurpose.getName() : z ? context.getText(com.vallato.ondemand.sharing.R.string.SELECTED_CHANGE_PAYMENT) : "";
                Intrinsics.checkNotNullExpressionValue(name, "when {\n                 …e -> \"\"\n                }");
                // A known remaining budget switches the section header to the mobility-budget
                // title; otherwise the generic payment method label is used.
                Integer valueOf = remainingBudget == null ? null : Integer.valueOf(com.vallato.ondemand.sharing.R.string.MOBILITY_BUDGET_PAYMENT_TITLE);
                CharSequence text4 = context.getText(valueOf == null ? com.vallato.ondemand.sharing.R.string.PAYMENT_METHOD_LABEL : valueOf.intValue());
                Intrinsics.checkNotNullExpressionValue(text4, "context.getText(remainin…ing.PAYMENT_METHOD_LABEL)");
                TextView textView7 = paymentContainerBinding.selectingHeader;
                Intrinsics.checkNotNullExpressionValue(textView7, "selectingHeader");
                ViewExtensionsKt.setVisible$default(textView7, tripPurpose != null, null, 2, null);
                paymentContainerBinding.paymentHeader.setText(text4);
                paymentContainerBinding.selectingTitle.setText(name);
                paymentContainerBinding.paymentTitle.setText(string);
                TextView textView8 = paymentContainerBinding.selectingTitle;
                Intrinsics.checkNotNullExpressionValue(textView8, "selectingTitle");
                // A down chevron marks each row that is interactive: the purpose row when the
                // purpose is choosable, the payment row when the payment can be changed.
                TextViewDrawables.setEndDrawable(textView8, !z2 ? null : ContextUtilsKt.getDrawableOrThrow(context, com.vallato.ondemand.sharing.R.drawable.navigation_chevron_down_s));
                TextView textView9 = paymentContainerBinding.paymentTitle;
                Intrinsics.checkNotNullExpressionValue(textView9, "paymentTitle");
                TextViewDrawables.setEndDrawable(textView9, !z ? null : ContextUtilsKt.getDrawableOrThrow(context, com.vallato.ondemand.sharing.R.drawable.navigation_chevron_down_s));
                // The dark tint applies only while the trial is running; for an ended trial the
                // tint is cleared and a warning icon is put at the start instead.
                paymentContainerBinding.paymentTitle.setCompoundDrawableTintList(!trialEnded ? ColorStateList.valueOf(ContextUtilsKt.getColor(context, com.vallato.ondemand.sharing.R.color.dark1)) : null);
                TextView textView10 = paymentContainerBinding.paymentTitle;
                Intrinsics.checkNotNullExpressionValue(textView10, "paymentTitle");
                TextViewDrawables.setStartDrawable(textView10, !trialEnded ? null : ContextUtilsKt.getDrawableOrThrow(context, com.vallato.ondemand.sharing.R.drawable.warning_warning_s));
                // Three wirings follow. With both purpose and payment choosable, each row has its
                // own handler. With only the purpose choosable, the rows are split differently.
                // Otherwise one listener covers the whole container.
                if (!z2 || !z) {
                    if (!z2 || z) {
                        // A single listener for the whole container when the rows are not separately selectable.
                        View.OnClickListener listener = view -> onPaymentContainerClick(z, function12, paymentData, trialEnded, function13, view);
                        paymentContainerBinding.selectionGroup.setOnClickListener(listener);
                        paymentContainerBinding.paymentGroup.setOnClickListener(listener);
                        paymentContainerBinding.getRoot().setOnClickListener(listener);
                    } else {
                        // Purpose choosable but payment not changeable: the root is unclickable,
                        // the purpose row opens the purpose choice, and the payment row reaches
                        // the payment-method callback only after the trial has ended.
                        paymentContainerBinding.getRoot().setOnClickListener((View.OnClickListener) null);
                        paymentContainerBinding.selectionGroup.setOnClickListener(view -> onTripPurposeClick(tripPurpose, function2, paymentData, view));
                        paymentContainerBinding.paymentGroup.setOnClickListener(view -> onPaymentMethodClick(trialEnded, function13, paymentData, view));
                    }
                } else {
                    // Both choosable: the root listener is cleared so only the two rows react, the
                    // purpose row going to the purpose callback and the payment row to the
                    // provider callback.
                    paymentContainerBinding.getRoot().setOnClickListener((View.OnClickListener) null);
                    paymentContainerBinding.selectionGroup.setOnClickListener(view -> onTripPurposeRowClick(tripPurpose, function2, paymentData, view));
                    paymentContainerBinding.paymentGroup.setOnClickListener(view -> onProviderClick(function12, paymentData, view));
                }
            }
            ConstraintLayout root = headerBinding.paymentContainer.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "headerBinding.paymentContainer.root");
            // Visibility is set after the binding, and also when payment data is null, which hides
            // a section left over from an earlier bind.
            ViewExtensionsKt.setVisible$default(root, headerData.getPaymentData() != null, null, 2, null);
        }
    }

    // Bit 0x80 of the mask selects the default (null) secondary button state.
    public static void bindVehicleHeader$default(Fragment fragment, SustainabilityCardBinding headerBinding, AppImageLoader appImageLoader, NewIntegrationsController newIntegrationsController, Provider provider, SharedVehicle sharedVehicle, HeaderData headerData, ButtonState primaryButtonState, ButtonState secondaryButtonState, SustainabilityConfigStore sustainabilityConfigStore, Function1 function1, Function1 function12, Function1 function13, Function2 function2, int i, Object obj) {
        bindVehicleHeader(fragment, headerBinding, appImageLoader, newIntegrationsController, provider, sharedVehicle, headerData, primaryButtonState, (i & 128) != 0 ? null : secondaryButtonState, sustainabilityConfigStore, function1, function12, function13, function2);
    }

    /**
     * The request event is built on every call, even for states that do not use it. Plain uses the
     * shared default event, Request and InProgress use the captured request event, and Action
     * builds a vehicle event when invoked. TooFar shows a fixed text with no analytics and
     * disables the button. A state matching none of these leaves the button unchanged.
     */
    public static final void updateRequestButton(ButtonState state, Button button, SharedVehicle sharedVehicle) {
        String vehicleName = sharedVehicle.getName();
        // An empty string is passed as the first value, and a missing vehicle name becomes an
        // empty string.
        Analytics.Event event = AnalyticsEventFactory.requestEvent$default(AnalyticsEventFactory.INSTANCE, "", sharedVehicle.getProviderId(), sharedVehicle.getId(), vehicleName == null ? "" : vehicleName, null, 16, null);
        if (state instanceof ButtonState.Plain) {
            ButtonState.Plain plain = (ButtonState.Plain) state;
            setButtonLabel(button, plain.getTextRes(), plain.getText(), DefaultAnalyticsSupplier.INSTANCE);
            button.setInProgress(false);
        } else if (state instanceof ButtonState.Request) {
            ButtonState.Request request = (ButtonState.Request) state;
            setButtonLabel(button, request.getTextRes(), request.getText(), new CapturedEventSupplier(event));
            button.setInProgress(false);
        } else if (state instanceof ButtonState.InProgress) {
            ButtonState.InProgress inProgress = (ButtonState.InProgress) state;
            setButtonLabel(button, inProgress.getTextRes(), inProgress.getText(), new CapturedEventSupplier(event));
            // Only InProgress turns the progress indicator on; every other handled branch turns it
            // off.
            button.setInProgress(true);
        } else if (state instanceof ButtonState.TooFar) {
            button.setTextRes(com.vallato.ondemand.sharing.R.string.VEHICLE_SHARING_SCAN_TO_UNLOCK_TOO_FAR_TO_UNLOCK, null);
            button.setInProgress(false);
            button.setEnabled(false);
        } else if (state instanceof ButtonState.Action) {
            ButtonState.Action action = (ButtonState.Action) state;
            setButtonLabel(button, action.getTextRes(), action.getText(), new BuiltEventSupplier(sharedVehicle));
            button.setInProgress(false);
        }
    }

    // A literal text takes precedence over the string resource.
    private static final void setButtonLabel(Button button, @StringRes int i, String str, Function0<Analytics.Event> valueProvider) {
        if (str != null) {
            button.setTextWithAnalytics(str, valueProvider);
        } else {
            button.setTextResWithAnalytics(i, valueProvider);
        }
    }

    /**
     * Forwards the payment data's provider to the optional provider callback; a null callback
     * makes the click a no-op.
     */
    private static final void onProviderClick(Function1 function1, PaymentData2 paymentData, View view) {
        Intrinsics.checkNotNullParameter(paymentData, "$paymentData");
        if (function1 != null) {
            function1.invoke(paymentData.getProvider());
        }
    }

    /**
     * Forwards the selected purpose and the full purpose list; nothing happens when no purpose
     * matched or no callback was given.
     */
    private static final void onTripPurposeClick(TripPurpose tripPurpose, Function2 function2, PaymentData2 paymentData, View view) {
        Intrinsics.checkNotNullParameter(paymentData, "$paymentData");
        if (tripPurpose != null && function2 != null) {
            function2.invoke(tripPurpose, paymentData.getMethod().getTripPurposes());
        }
    }

    /**
     * The flag passed here is the trial-ended state, so the payment-method callback fires only
     * after the trial has ended.
     */
    private static final void onPaymentMethodClick(boolean z, Function1 function1, PaymentData2 paymentData, View view) {
        Intrinsics.checkNotNullParameter(paymentData, "$paymentData");
        if (z && function1 != null) {
            function1.invoke(paymentData.getMethod());
        }
    }

    /**
     * Changing the provider takes priority; only when changing is not allowed does an ended trial
     * route the click to the payment-method callback, and in any other case the click does
     * nothing.
     */
    private static final void onPaymentContainerClick(boolean z, Function1 function1, PaymentData2 paymentData, boolean z2, Function1 function12, View view) {
        Intrinsics.checkNotNullParameter(paymentData, "$paymentData");
        if (z) {
            if (function1 != null) {
                function1.invoke(paymentData.getProvider());
            }
        } else if (z2 && function12 != null) {
            function12.invoke(paymentData.getMethod());
        }
    }

    /**
     * Same behaviour as onTripPurposeClick, used for the split wiring where both rows are
     * interactive.
     */
    private static final void onTripPurposeRowClick(TripPurpose tripPurpose, Function2 function2, PaymentData2 paymentData, View view) {
        Intrinsics.checkNotNullParameter(paymentData, "$paymentData");
        if (tripPurpose != null && function2 != null) {
            function2.invoke(tripPurpose, paymentData.getMethod().getTripPurposes());
        }
    }

    /**
     * The callback is required, but it is called only when source details were found for the
     * vehicle.
     */
    private static final void onSustainabilityInfoClick(SustainabilitySourceDetails sustainabilitySourceDetails, Function1 function1, View view) {
        Intrinsics.checkNotNullParameter(function1, "$onSustainabilityDetailsClick");
        if (sustainabilitySourceDetails != null) {
            function1.invoke(sustainabilitySourceDetails);
        }
    }
}
