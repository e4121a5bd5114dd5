/*
 * Builds the row list for a rental vehicle's details screen. The constructor stores the screen's
 * click callbacks and registers six row delegates. bindAdapterData then turns one
 * RentalAdapterData plus the current button state into a flat list and submits it. Rows are added
 * in a fixed order: station and times, the combined payment and trip-purpose row, the action
 * button, help actions, the plain payment row, tags, vehicle pricing and provider pricing, and
 * each optional row is gated by a flag or a null check. Clickable rows get small Function0 classes
 * that capture their data at bind time and call the stored callbacks when tapped.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.widget.ImageView;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Locale;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalStation;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.VehiclePricing;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class VehicleDetailsAdapter extends DelegatingAdapter {
    /**
     * Resolves string resources and, together with locale, formats the rental start and end times.
     */
    private final Context context;
    private final Locale locale;
    private final Function0<Unit> onPaymentChangeClick;
    private final Function0<Unit> onTrialEndedClick;
    private final Function0<Unit> onTripPurposeChangeClick;
    private final Function0<Unit> onHelpClick;
    private final Function1<List<ManualSection>, Unit> onHowItWorksClick;
    private final Function0<Unit> onReserveClick;
    private final Function1<RentalStation, Unit> onStationInfoClick;
    /**
     * Maps a button state to the analytics event for a tap; ButtonClickAnalyticsAction calls it
     * with the state captured when the row was built.
     */
    private final Function1<TitleState, Analytics.Event> onButtonClickAnalytics;


    public VehicleDetailsAdapter(Function3<? super ImageResource, ? super Integer, ? super ImageView, Unit> loadStopImage,
                                 AppInfo appInfo,
                                 Context context,
                                 Locale locale,
                                 Function0<Unit> onPaymentChangeClick,
                                 Function0<Unit> onTrialEndedClick,
                                 Function0<Unit> onTripPurposeChangeClick,
                                 Function0<Unit> onHelpClick,
                                 Function1<? super List<ManualSection>, Unit> onHowItWorksClick,
                                 Function0<Unit> onReserveClick,
                                 Function1<? super RentalStation, Unit> onStationInfoClick,
                                 Function1<? super TitleState, Analytics.Event> onButtonClickAnalytics) {
        // Each row type that bindAdapterData creates is nested in one of these delegate classes.
        super(new RentalStationAdapter(loadStopImage, appInfo),
                new ActionButtonDelegate(),
                new OptionItemDelegate(),
                new PaymentWithTripPurposeDelegate(),
                new ActionsSection(),
                new TagSection());
        Intrinsics.checkNotNullParameter(loadStopImage, "loadStopImage");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(onPaymentChangeClick, "onPaymentChangeClick");
        Intrinsics.checkNotNullParameter(onTrialEndedClick, "onTrialEndedClick");
        Intrinsics.checkNotNullParameter(onTripPurposeChangeClick, "onTripPurposeChangeClick");
        Intrinsics.checkNotNullParameter(onHelpClick, "onHelpClick");
        Intrinsics.checkNotNullParameter(onHowItWorksClick, "onHowItWorksClick");
        Intrinsics.checkNotNullParameter(onReserveClick, "onReserveClick");
        Intrinsics.checkNotNullParameter(onStationInfoClick, "onStationInfoClick");
        Intrinsics.checkNotNullParameter(onButtonClickAnalytics, "onButtonClickAnalytics");
        this.context = context;
        this.locale = locale;
        this.onPaymentChangeClick = onPaymentChangeClick;
        this.onTrialEndedClick = onTrialEndedClick;
        this.onTripPurposeChangeClick = onTripPurposeChangeClick;
        this.onHelpClick = onHelpClick;
        // The casts drop the ? super wildcard, because a callback that accepts a supertype still
        // accepts the exact argument types passed later.
        this.onHowItWorksClick = (Function1<List<ManualSection>, Unit>) (Function1) onHowItWorksClick;
        this.onReserveClick = onReserveClick;
        this.onStationInfoClick = (Function1<RentalStation, Unit>) onStationInfoClick;
        this.onButtonClickAnalytics = (Function1<TitleState, Analytics.Event>) onButtonClickAnalytics;
    }

    /**
     * Returns null, so no row appears, when there is no chosen payment method state or that state
     * has no payment method option. The trip-purpose field and its change callback appear only
     * when the option offers more than one trip purpose. With one purpose the callback is passed
     * as null, and with three it is wired to onTripPurposeChangeClick.
     */
    private static final PaymentWithTripPurposeDelegate.PaymentWithTripPurposeItem createTripPurposeItem(RentalAdapterData adapterData, VehicleDetailsAdapter adapter, PaymentMethodState.ChosenPaymentMethodState chosenPaymentMethod, TripPurpose tripPurpose) {
        if ((chosenPaymentMethod == null ? null : chosenPaymentMethod.getPaymentMethodOption()) == null) {
            return null;
        }
        boolean showTripPurposeField = chosenPaymentMethod.getPaymentMethodOption().getTripPurposes().size() > 1;

        // Looks up onTrialEndedClick through the static accessor when tapped, so the row always
        // calls this adapter's callback.
        class TrialEndedClickAction extends Lambda implements Function0 {
            TrialEndedClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                VehicleDetailsAdapter.getTrialEndedClick(adapter).invoke();
            }
        }
        // The chosen trip purpose is passed by id, or null when none is chosen.
        return new PaymentWithTripPurposeDelegate.PaymentWithTripPurposeItem(
                chosenPaymentMethod.getPaymentMethodOption(),
                tripPurpose == null ? null : tripPurpose.getId(),
                adapterData.getChosenPaymentMethodCanChange(),
                showTripPurposeField,
                adapter.onPaymentChangeClick,
                showTripPurposeField ? adapter.onTripPurposeChangeClick : null,
                new TrialEndedClickAction());
    }

    /**
     * Rebuilds the whole list from an empty list on each call, and only the stored callbacks carry
     * over between binds.
     */
    public final void bindAdapterData(RentalAdapterData data,
                                      TitleState buttonState) {
        Intrinsics.checkNotNullParameter(data, "adapterData");
        Intrinsics.checkNotNullParameter(buttonState, "buttonState");
        RentalVehicle vehicle = data.getVehicle();
        Provider provider = data.getProvider();
        boolean hasHelp = false;
        // Help exists when the provider has support info or an FAQ, or when the data carries
        // how-it-works sections; this flag gates the actions row added later.
        if (provider.getSupportInfo() != null || provider.getFaq() != null || data.getHowItWorksData() != null) {
            hasHelp = true;
        }
        // Each timestamp is formatted into a pair that is used as (date, time) in the station row.
        Pair<String, String> startDateTime = RentalFormatUtils.formatTimeRange(this.context, this.locale, data.getRentalStartDateMillis());
        String startDate = startDateTime.component1();
        String startTime = startDateTime.component2();
        Pair<String, String> endDateTime = RentalFormatUtils.formatTimeRange(this.context, this.locale, data.getRentalEndDateMillis());
        String endDate = endDateTime.component1();
        String endTime = endDateTime.component2();
        // The station row is always first, and its two click actions pass the start and end
        // station to onStationInfoClick.
        List plusNotNullIf = CollectionUtils.plus(CollectionUtils.emptyList(), new RentalStationAdapter.RentalStationItem(data.getProvider(), data.getStartStation().getStation(), data.getEndStation().getStation(), startDate, startTime, endDate, endTime, new PickUpStationClickAction(data), new ReturnStationClickAction(data)));
        PaymentWithTripPurposeDelegate.PaymentWithTripPurposeItem tripPurposeItem = createTripPurposeItem(data, this,
            data.getChosenPaymentMethod() instanceof PaymentMethodState.ChosenPaymentMethodState ?
                    (PaymentMethodState.ChosenPaymentMethodState) data.getChosenPaymentMethod() : null,
            data.getTripPurpose());
        // Added only when getShowPaymentWithTripPurpose() is true and createTripPurposeItem
        // returned a row.
        List plusNotNullIf2 = CollectionUtilsKt.plusNotNullIf(plusNotNullIf, data.getShowPaymentWithTripPurpose(), tripPurposeItem);

        String ctaText;
        // The button text comes from the state's title resource. The four TitleState subtypes are
        // handled, and any other subtype throws NoWhenBranchMatchedException.
        if (buttonState instanceof TitleState.Login) {
            ctaText = this.context.getString(((TitleState.Login) buttonState).getTitleRes());
        } else if (buttonState instanceof TitleState.LinkAccount) {
            ctaText = this.context.getString(((TitleState.LinkAccount) buttonState).getTitleRes());
        } else if (buttonState instanceof TitleState.StartBooking) {
            ctaText = this.context.getString(((TitleState.StartBooking) buttonState).getTitleRes());
        } else if (buttonState instanceof TitleState.StartingBooking) {
            ctaText = this.context.getString(((TitleState.StartingBooking) buttonState).getTitleRes());
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }

        Intrinsics.checkNotNullExpressionValue(ctaText, "when (buttonState) {\n   …es)\n                    }");

        // A loading text exists only for StartingBooking, where it is the same string as ctaText.
        String loadingText = buttonState instanceof TitleState.StartingBooking ? this.context.getString(((TitleState.StartingBooking) buttonState).getTitleRes()) : null;
        ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
        Function0<Unit> function0 = this.onReserveClick;
        ButtonClickAnalyticsAction buttonClickAnalytics = new ButtonClickAnalyticsAction(buttonState);

        // The fourth argument is true only for StartingBooking, matching loadingText. Mask 384
        // sets bits 7 and 8, so the eighth and ninth constructor parameters take their declared
        // defaults.
        List plusNotNullIf3 = CollectionUtils.plus(plusNotNullIf2, new ActionButtonDelegate.ActionButtonItem(
                "button",
                ctaText,
                loadingText,
                (buttonState instanceof TitleState.StartingBooking),
                buttonStyle,
                function0,
                buttonClickAnalytics,
                false,
                null, 384, null));
        // The help callback is set only when support info or an FAQ exists, and the how-it-works
        // action only when sections exist. Example: a provider with neither but with how-it-works
        // data gets an actions row with a null help callback and a working how-it-works action.
        Function0<Unit> function02 = (provider.getSupportInfo() == null && provider.getFaq() == null) ? null : this.onHelpClick;
        List howItWorksSections = data.getHowItWorksData();
        List plusIf = CollectionUtilsKt.plusIf(plusNotNullIf3, hasHelp, new ActionsSection.ActionsItem(
                function02,
                howItWorksSections == null ? null : new HowItWorksClickAction(howItWorksSections)));
        // The plain payment row is added only when the combined row is switched off, so the two
        // payment rows never appear together. It is also skipped when no payment method is chosen.
        plusNotNullIf2 = CollectionUtilsKt.plusNotNullIf(plusIf, !data.getShowPaymentWithTripPurpose(),
                data.getChosenPaymentMethod() == null ? null
                        : MessageMapper.mapToDisplayModel$default(data.getChosenPaymentMethod(),
                        this.context,
                        data.getChosenPaymentMethodCanChange(),
                        false,
                        this.onPaymentChangeClick, 4, null));
        boolean hasTags = !vehicle.getTags().isEmpty();
        String infoHeader = this.context.getString(com.vallato.ondemand.rental.R.string.INFORMATION_SECTION_HEADER);
        List<Tag.TagItem> tagItems = RentalFormatUtils.toVehicleFeatureItems(vehicle.getTags());

        // The tag header is added only for a vehicle with at least one tag; mask 12 leaves its
        // third and fourth parameters at their defaults.
        List plusIf2 = CollectionUtilsKt.plusIf(plusNotNullIf2, hasTags, new TagSection.TagHeader("tags", tagItems, 0, null, infoHeader, 12, null));
        VehiclePricing pricing = vehicle.getPricing();
        // Vehicle pricing rows come before the provider's rental pricing rows, and a missing
        // pricing object passes null instead of a list.
        List plusAllNullable = CollectionUtilsKt.plusAllNullable(plusIf2, pricing == null ? null : PricingFormatter.toPricingItems(pricing, this.context));

        VehiclePricing rentalPricing = provider.getRentalPricing();
        this.submitItems(CollectionUtilsKt.plusAllNullable(plusAllNullable, rentalPricing == null ? null : PricingFormatter.toPricingItems(rentalPricing, this.context)));
    }

    /**
     * These static accessors return the stored callbacks to code outside the instance, such as the
     * local TrialEndedClickAction.
     */
    public static final Function1 getButtonClickAnalytics(VehicleDetailsAdapter adapter) {
        return adapter.onButtonClickAnalytics;
    }

    public static final Function1 getHowItWorksClick(VehicleDetailsAdapter adapter) {
        return adapter.onHowItWorksClick;
    }

    public static final Function1 getStationInfoClick(VehicleDetailsAdapter adapter) {
        return adapter.onStationInfoClick;
    }

    public static final Function0 getTrialEndedClick(VehicleDetailsAdapter adapter) {
        return adapter.onTrialEndedClick;
    }

    /**
     * Captures one bind's how-it-works sections and hands them to onHowItWorksClick on tap.
     */
    class HowItWorksClickAction extends Lambda implements Function0 {
        final List $howItWorksSections;

        HowItWorksClickAction(List howItWorksSections) {
            super(0);
            this.$howItWorksSections = howItWorksSections;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            VehicleDetailsAdapter.this.onHowItWorksClick.invoke(this.$howItWorksSections);
        }
    }

    /**
     * Passes the captured data's end station to onStationInfoClick; PickUpStationClickAction does
     * the same with the start station.
     */
    class ReturnStationClickAction extends Lambda implements Function0 {
        final RentalAdapterData $adapterData;

        ReturnStationClickAction(RentalAdapterData rentalAdapterData) {
            super(0);
            this.$adapterData = rentalAdapterData;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            VehicleDetailsAdapter.this.onStationInfoClick.invoke(this.$adapterData.getEndStation().getStation());
        }
    }

    class PickUpStationClickAction extends Lambda implements Function0 {
        final RentalAdapterData $adapterData;

        PickUpStationClickAction(RentalAdapterData rentalAdapterData) {
            super(0);
            this.$adapterData = rentalAdapterData;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            VehicleDetailsAdapter.this.onStationInfoClick.invoke(this.$adapterData.getStartStation().getStation());
        }
    }

    /**
     * Builds the analytics event only when invoked, from the button state captured at bind time.
     */
    class ButtonClickAnalyticsAction extends Lambda<Analytics.Event> implements Function0<Analytics.Event> {
        final TitleState $buttonState;

        ButtonClickAnalyticsAction(TitleState titleState) {
            super(0);
            this.$buttonState = titleState;
        }

        @Override
        public final Analytics.Event invoke() {
            return VehicleDetailsAdapter.this.onButtonClickAnalytics.invoke(this.$buttonState);
        }
    }
}
