package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.FuelCard;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.Provider;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.VehiclePricing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Turns provider and vehicle data into an ordered list of sections and submits it. All callbacks
 * except onButtonClickSecondary are required.
 */
public final class ProviderDetailsMapper extends DelegateAdapter {

    private final Context context;

    private final j11<ProviderActionType, qm4> onButtonClick;

    private final j11<ProviderActionType, qm4> onButtonClickSecondary;

    private final j11<ProviderActionType, Analytics.Event> onButtonClickAnalytics;

    private final h11<qm4> onHelpClick;

    private final j11<List<ManualSection>, qm4> onHowItWorksClick;

    private final h11<qm4> onPaymentChangeClick;

    private final j11<String, qm4> onAboutProviderClick;

    public ProviderDetailsMapper(
            Context context,
            j11<? super ProviderActionType, qm4> onButtonClick,
            j11<? super ProviderActionType, qm4> onButtonClickSecondary,
            j11<? super ProviderActionType, Analytics.Event> onButtonClickAnalytics,
            h11<qm4> onHelpClick,
            j11<? super List<ManualSection>, qm4> onHowItWorksClick,
            h11<qm4> onPaymentChangeClick,
            j11<? super String, qm4> onAboutProviderClick) {

        bj1.f(context, "context");
        bj1.f(onButtonClick, "onButtonClick");
        bj1.f(onButtonClickAnalytics, "onButtonClickAnalytics");
        bj1.f(onHelpClick, "onHelpClick");
        bj1.f(onHowItWorksClick, "onHowItWorksClick");
        bj1.f(onPaymentChangeClick, "onPaymentChangeClick");
        bj1.f(onAboutProviderClick, "onAboutProviderClick");

        // The delegates given here decide which item types the adapter can render. Every item
        // submitted below must match one of them.
        super(
                new TagSection(),
                new ActionsSection(),
                new AboutAdapter(),
                new OptionItemDelegate(),
                new ActionButtonDelegate()
        );

        this.context = context;
        this.onButtonClick = (j11<ProviderActionType, qm4>) onButtonClick;
        this.onButtonClickSecondary = (j11<ProviderActionType, qm4>) onButtonClickSecondary;
        this.onButtonClickAnalytics = (j11<ProviderActionType, Analytics.Event>) onButtonClickAnalytics;
        this.onHelpClick = onHelpClick;
        // The double cast widens the wildcard type so the field can hold the callback.
        this.onHowItWorksClick = (j11<List<ManualSection>, qm4>) (j11) onHowItWorksClick;
        this.onPaymentChangeClick = onPaymentChangeClick;
        this.onAboutProviderClick = (j11<String, qm4>) onAboutProviderClick;
    }

    // Accessors for the callback fields, used from the click action classes
    public static final j11 accessOnAboutProviderClick(ProviderDetailsMapper mapper) {
        return mapper.onAboutProviderClick;
    }

    public static final j11 accessOnButtonClick(ProviderDetailsMapper mapper) {
        return mapper.onButtonClick;
    }

    public static final j11 accessOnButtonClickAnalytics(ProviderDetailsMapper mapper) {
        return mapper.onButtonClickAnalytics;
    }

    public static final j11 accessOnHowItWorksClick(ProviderDetailsMapper mapper) {
        return mapper.onHowItWorksClick;
    }

    /**
     * Section order: action buttons, then the help and how-it-works row, then the payment method,
     * then tags and fuel cards, then vehicle pricing, then sharing pricing, then about.
     */
    public final void mapProviderDetails(AdapterData adapterData) {
        bj1.f(adapterData, "data");
        SharedVehicle vehicle = adapterData.getVehicle();
        Provider provider = adapterData.getProvider();

        // The help and how-it-works row is shown if support info, an FAQ or how-it-works data
        // exists.
        boolean showActions = (provider.getSupportInfo() == null && provider.getFaq() == null && adapterData.getHowItWorksData() == null) ? false : true;

        Collection tags = TagMapper.mapTags(this.context, vehicle.getTags());

        List<FuelCard> fuelCards = adapterData.getFuelCards();
        ArrayList fuelCardItems = new ArrayList(y10.t(fuelCards, 10));
        Iterator<FuelCard> iterator = fuelCards.iterator();
        while (iterator.hasNext()) {
            fuelCardItems.add(FuelCardMapper.toFuelCardItem(iterator.next()));
        }

        PaymentMethodState chosenPaymentMethod = adapterData.getChosenPaymentMethod();
        // 4 is the Kotlin default-argument mask
        OptionItemDelegate.Item item = chosenPaymentMethod == null ? null : MessageMapper.mapToDisplayModel$default(chosenPaymentMethod, this.context, adapterData.isChosenPaymentMethodCanChange(), false, this.onPaymentChangeClick, 4, null);

        // Takes the first button that is in progress. It stays null when none is.
        Object found = null;
        for (Object candidate : adapterData.getButtons()) {
            if (((BookingActionButtonState) candidate).getInProgress()) {
                found = candidate;
                break;
            }
        }
        BookingActionButtonState selectedButton = (BookingActionButtonState) found;

        // Starts from an empty list, so buttonItems ends up holding just the action buttons.
        List buttons = y10.i();

        List<BookingActionButtonState<ProviderActionType>> buttonStates = adapterData.getButtons();
        ArrayList actionButtons = new ArrayList(y10.t(buttonStates, 10));
        Iterator<BookingActionButtonState<ProviderActionType>> iterator2 = buttonStates.iterator();

        while (iterator2.hasNext()) {
            BookingActionButtonState<ProviderActionType> button = iterator2.next();

            String id = button.getButtonAction().toString();

            String title = button.getTitle();
            if (title == null) {
                // Falls back to the title resource when the button has no literal title.
                title = this.context.getString(button.getTitleRes());
                bj1.e(title, "context.getString(it.titleRes)");
            }

            String inProgressSubtitle = null;
            Number inProgressRes = button.getInProgressTitleRes();
            if (inProgressRes != null) {
                inProgressSubtitle = this.context.getString(inProgressRes.intValue());
            }

            final boolean inProgress = button.getInProgress();

            ButtonStyle buttonStyle = button.getButtonStyle();

            ButtonClickAction buttonClickAction = null;
            // The secondary click is optional. Without a handler the button gets no secondary
            // action.
            if (this.onButtonClickSecondary != null) {
                buttonClickAction = new ButtonClickAction(this.onButtonClickSecondary, button);
            }

            final class ProviderButtonClick extends rs1 implements h11<qm4> {
                final BookingActionButtonState<ProviderActionType> $button;
                final ProviderDetailsMapper this$0;

                public ProviderButtonClick(final ProviderDetailsMapper adapter, BookingActionButtonState<ProviderActionType> button) {
                    super(0);
                    this.this$0 = adapter;
                    this.$button = button;
                }

                @Override
                public qm4 invoke() {
                    invoke2();
                    return qm4.a;
                }

                public void invoke2() {
                    this.this$0.onButtonClick.invoke(this.$button.getButtonAction());
                }
            }
            h11<qm4> providerButtonClick = new ProviderButtonClick(this, button);

            final class ProviderButtonAnalytics extends rs1<Analytics.Event> implements h11<Analytics.Event> {
                final BookingActionButtonState<ProviderActionType> $button;
                final ProviderDetailsMapper this$0;

                public ProviderButtonAnalytics(final ProviderDetailsMapper adapter, BookingActionButtonState<ProviderActionType> button) {
                    super(0);
                    this.this$0 = adapter;
                    this.$button = button;
                }

                @Override
                public Analytics.Event invoke() {
                    return this.this$0.onButtonClickAnalytics.invoke(this.$button.getButtonAction());
                }
            }
            h11<Analytics.Event> providerButtonAnalytics = new ProviderButtonAnalytics(this, button);

            // When no button is in progress, every button counts as selected. Otherwise only the
            // one with the same action does.
            boolean isButtonInProgress = true;
            if (selectedButton != null) {
                isButtonInProgress = selectedButton.getButtonAction() == button.getButtonAction();
            }

            actionButtons.add(new ActionButtonDelegate.AboutItemPlaceholder(id, title, inProgressSubtitle, inProgress, buttonStyle, providerButtonClick, providerButtonAnalytics, isButtonInProgress, buttonClickAction));
        }

        List buttonItems = y10.H0(buttons, actionButtons);

        h11<qm4> helpClick = null;
        // Help is only wired up when support info or an FAQ exists, so a row shown only for
        // how-it-works data has a null help callback.
        if (provider.getSupportInfo() != null || provider.getFaq() != null) {
            helpClick = this.onHelpClick;
        }

        List<ManualSection> howItWorksData = adapterData.getHowItWorksData();

        final class HowItWorksButtonClick extends rs1 implements h11<qm4> {
            final List<ManualSection> $howItWorksData;
            final ProviderDetailsMapper this$0;

            public HowItWorksButtonClick(final ProviderDetailsMapper adapter, List<ManualSection> list) {
                super(0);
                this.this$0 = adapter;
                this.$howItWorksData = list;
            }

            @Override
            public qm4 invoke() {
                invoke2();
                return qm4.a;
            }

            public void invoke2() {
                this.this$0.onHowItWorksClick.invoke(this.$howItWorksData);
            }
        }
        h11<qm4> howItWorksPlaceHolder = howItWorksData == null ? null : new HowItWorksButtonClick(this, howItWorksData);

        List actionsSectionWithHelpButton = CollectionUtilsKt.addIf(buttonItems, showActions, new ActionsSection.ActionsItem(helpClick, howItWorksPlaceHolder));

        List actionsSectionWithPaymentMethods = CollectionUtilsKt.addIfNotNull(actionsSectionWithHelpButton, item);

        // Tags and fuel cards share one header, shown if either list is non-empty.
        boolean showTags = !tags.isEmpty() || !fuelCardItems.isEmpty();

        String informationHeader = this.context.getString(com.vallato.ondemand.sharing.R.string.INFORMATION_SECTION_HEADER);

        List tagItems = y10.H0(tags, fuelCardItems);

        // The trailing 12 and null are the default-argument mask and marker for the omitted
        // parameters.
        TagSection.TagHeader vehicleTagHeader = new TagSection.TagHeader("tags", tagItems, 0, null, informationHeader, 12, null);

        List generateTagsObjectsList = CollectionUtilsKt.addIf(actionsSectionWithPaymentMethods, showTags, vehicleTagHeader);

        VehiclePricing pricing = vehicle.getPricing();

        VehiclePricingItem vPricing = null;
        if (pricing != null) {
            vPricing = PricingFormatter.toPricingItem(pricing, this.context);
        }

        List generateTagsObjectsList2 = CollectionUtilsKt.plusIfNotNull(generateTagsObjectsList, vPricing);

        VehiclePricing sharingPricing = provider.getSharingPricing();

        VehiclePricingItem vSharingPricing = null;
        if (sharingPricing != null) {
            vSharingPricing = PricingFormatter.toPricingItem(sharingPricing, this.context);
        }

        List generateTagsObjectsList3 = CollectionUtilsKt.plusIfNotNull(generateTagsObjectsList2, vSharingPricing);

        // The about text itself is ignored. The item only carries an action that reports the
        // provider id.
        final class AboutProvider extends rs1<Object> implements j11<String, Object> {
            public AboutProvider() {
                super(1);
            }

            @Override
            public final Object invoke(String it) {
                bj1.f(it, "it");
                return new AboutAdapter.AboutItem(new AboutProviderAction(ProviderDetailsMapper.this, provider));
            }
        }

        // The about section is added only when provider.getAbout() is non-null.
        List generateAboutObjectsList = CollectionUtilsKt.addMappedIfNotNull(generateTagsObjectsList3, provider.getAbout(), new AboutProvider());

        submitItems(generateAboutObjectsList);
    }
}
