/*
 * Builds the item list for a provider details screen and submits it to a delegate adapter
 * configured with five item delegates. mapProviderDetails reads one AdapterData snapshot and grows
 * the list in fixed stages, each stage taking the previous list: action buttons, a help and
 * how-it-works actions item, the chosen payment method, a tags header, vehicle pricing, provider
 * sharing pricing, and an about item. Clicks are not handled here. Each item instead receives
 * small function objects that forward the button's action type, the manual sections or the
 * provider to callbacks supplied to the constructor.
 */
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProviderDetailsMapper extends DelegateAdapter {

    private final Context context;

    private final Function1<ProviderActionType, Unit> onButtonClick;

    /**
     * Optional: unlike the other callbacks it is not passed to Intrinsics.f in the constructor,
     * and when it is null no button gets a secondary click action.
     */
    private final Function1<ProviderActionType, Unit> onButtonClickSecondary;

    /**
     * Maps an action type to the analytics event a button reports; it is called only when a
     * ProviderButtonAnalytics object is invoked, not while the list is built.
     */
    private final Function1<ProviderActionType, Analytics.Event> onButtonClickAnalytics;

    private final Function0<Unit> onHelpClick;

    private final Function1<List<ManualSection>, Unit> onHowItWorksClick;

    private final Function0<Unit> onPaymentChangeClick;

    private final Function1<String, Unit> onAboutProviderClick;

    public ProviderDetailsMapper(
            Context context,
            Function1<? super ProviderActionType, Unit> onButtonClick,
            Function1<? super ProviderActionType, Unit> onButtonClickSecondary,
            Function1<? super ProviderActionType, Analytics.Event> onButtonClickAnalytics,
            Function0<Unit> onHelpClick,
            Function1<? super List<ManualSection>, Unit> onHowItWorksClick,
            Function0<Unit> onPaymentChangeClick,
            Function1<? super String, Unit> onAboutProviderClick) {
        super(
                new TagSection(),
                new ActionsSection(),
                new AboutAdapter(),
                new OptionItemDelegate(),
                new ActionButtonDelegate()
        );

        Intrinsics.f(context, "context");
        Intrinsics.f(onButtonClick, "onButtonClick");
        Intrinsics.f(onButtonClickAnalytics, "onButtonClickAnalytics");
        Intrinsics.f(onHelpClick, "onHelpClick");
        Intrinsics.f(onHowItWorksClick, "onHowItWorksClick");
        Intrinsics.f(onPaymentChangeClick, "onPaymentChangeClick");
        Intrinsics.f(onAboutProviderClick, "onAboutProviderClick");

        this.context = context;
        this.onButtonClick = (Function1<ProviderActionType, Unit>) onButtonClick;
        this.onButtonClickSecondary = (Function1<ProviderActionType, Unit>) onButtonClickSecondary;
        this.onButtonClickAnalytics = (Function1<ProviderActionType, Analytics.Event>) onButtonClickAnalytics;
        this.onHelpClick = onHelpClick;
        this.onHowItWorksClick = (Function1<List<ManualSection>, Unit>) (Function1) onHowItWorksClick;
        this.onPaymentChangeClick = onPaymentChangeClick;
        this.onAboutProviderClick = (Function1<String, Unit>) onAboutProviderClick;
    }

    // Accessors for the callback fields, used from the click action classes
    public static final Function1 accessOnAboutProviderClick(ProviderDetailsMapper mapper) {
        return mapper.onAboutProviderClick;
    }

    public static final Function1 accessOnButtonClick(ProviderDetailsMapper mapper) {
        return mapper.onButtonClick;
    }

    public static final Function1 accessOnButtonClickAnalytics(ProviderDetailsMapper mapper) {
        return mapper.onButtonClickAnalytics;
    }

    public static final Function1 accessOnHowItWorksClick(ProviderDetailsMapper mapper) {
        return mapper.onHowItWorksClick;
    }

    public final void mapProviderDetails(AdapterData adapterData) {
        Intrinsics.f(adapterData, "data");
        SharedVehicle vehicle = adapterData.getVehicle();
        Provider provider = adapterData.getProvider();

        // False only when support info, FAQ and how-it-works data are all missing, which is also
        // the one case where the actions item would have neither click handler.
        boolean showActions = (provider.getSupportInfo() == null && provider.getFaq() == null && adapterData.getHowItWorksData() == null) ? false : true;

        Collection tags = TagMapper.mapTags(this.context, vehicle.getTags());

        List<FuelCard> fuelCards = adapterData.getFuelCards();
        // One fuel card item per card, in list order; these later sit with the vehicle tags under
        // the information header.
        ArrayList fuelCardItems = new ArrayList(CollectionsKt.t(fuelCards, 10));
        Iterator<FuelCard> iterator = fuelCards.iterator();
        while (iterator.hasNext()) {
            fuelCardItems.add(FuelCardMapper.toFuelCardItem(iterator.next()));
        }

        PaymentMethodState chosenPaymentMethod = adapterData.getChosenPaymentMethod();
        // 4 is the Kotlin default-argument mask
        OptionItemDelegate.Item item = chosenPaymentMethod == null ? null : MessageMapper.mapToDisplayModel$default(chosenPaymentMethod, this.context, adapterData.isChosenPaymentMethodCanChange(), false, this.onPaymentChangeClick, 4, null);

        // Picks the first button marked in progress; found stays null if there is none.
        Object found = null;
        for (Object candidate : adapterData.getButtons()) {
            if (((BookingActionButtonState) candidate).getInProgress()) {
                found = candidate;
                break;
            }
        }
        BookingActionButtonState selectedButton = (BookingActionButtonState) found;

        List buttons = CollectionsKt.i();

        List<BookingActionButtonState<ProviderActionType>> buttonStates = adapterData.getButtons();
        ArrayList actionButtons = new ArrayList(CollectionsKt.t(buttonStates, 10));
        Iterator<BookingActionButtonState<ProviderActionType>> iterator2 = buttonStates.iterator();

        while (iterator2.hasNext()) {
            BookingActionButtonState<ProviderActionType> button = iterator2.next();

            // The action's enum name, e.g. PAUSE, becomes the item id, so two buttons with the
            // same action share an id.
            String id = button.getButtonAction().toString();

            String title = button.getTitle();
            // An explicit title wins; otherwise the title is loaded from the button's string
            // resource.
            if (title == null) {
                title = this.context.getString(button.getTitleRes());
                Intrinsics.e(title, "context.getString(it.titleRes)");
            }

            String inProgressSubtitle = null;
            // The in-progress subtitle is looked up only when a resource id is given, and stays
            // null otherwise.
            Number inProgressRes = button.getInProgressTitleRes();
            if (inProgressRes != null) {
                inProgressSubtitle = this.context.getString(inProgressRes.intValue());
            }

            final boolean inProgress = button.getInProgress();

            ButtonStyle buttonStyle = button.getButtonStyle();

            ButtonClickAction buttonClickAction = null;
            // A secondary click exists only when a secondary callback was supplied;
            // ButtonClickAction then forwards this button's action to it.
            if (this.onButtonClickSecondary != null) {
                buttonClickAction = new ButtonClickAction(this.onButtonClickSecondary, button);
            }

            // Invoked on click; it reads onButtonClick from the mapper at that moment and passes
            // it this button's action.
            final class ProviderButtonClick extends Lambda<Unit> implements Function0<Unit> {
                final BookingActionButtonState<ProviderActionType> $button;
                final ProviderDetailsMapper this$0;

                public ProviderButtonClick(final ProviderDetailsMapper adapter, BookingActionButtonState<ProviderActionType> button) {
                    super(0);
                    this.this$0 = adapter;
                    this.$button = button;
                }

                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public void invoke2() {
                    this.this$0.onButtonClick.invoke(this.$button.getButtonAction());
                }
            }
            Function0<Unit> providerButtonClick = new ProviderButtonClick(this, button);

            // When invoked, returns the analytics event for this button's action by calling
            // onButtonClickAnalytics.
            final class ProviderButtonAnalytics extends Lambda<Analytics.Event> implements Function0<Analytics.Event> {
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
            Function0<Analytics.Event> providerButtonAnalytics = new ProviderButtonAnalytics(this, button);

            // True for every button when none is in progress; otherwise true only for buttons
            // whose action equals the in-progress one. With buttons LEASE and PAUSE, where PAUSE
            // is in progress, LEASE gets false and PAUSE gets true.
            boolean isButtonInProgress = true;
            if (selectedButton != null) {
                isButtonInProgress = selectedButton.getButtonAction() == button.getButtonAction();
            }

            actionButtons.add(new ActionButtonDelegate.ActionButtonItem(id, title, inProgressSubtitle, inProgress, buttonStyle, providerButtonClick, providerButtonAnalytics, isButtonInProgress, buttonClickAction));
        }

        List buttonItems = CollectionsKt.H0(buttons, actionButtons);

        Function0<Unit> helpClick = null;
        // Help is offered only when support info or an FAQ exists; how-it-works data on its own
        // leaves helpClick null.
        if (provider.getSupportInfo() != null || provider.getFaq() != null) {
            helpClick = this.onHelpClick;
        }

        List<ManualSection> howItWorksData = adapterData.getHowItWorksData();

        final class HowItWorksButtonClick extends Lambda<Unit> implements Function0<Unit> {
            final List<ManualSection> $howItWorksData;
            final ProviderDetailsMapper this$0;

            public HowItWorksButtonClick(final ProviderDetailsMapper adapter, List<ManualSection> list) {
                super(0);
                this.this$0 = adapter;
                this.$howItWorksData = list;
            }

            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public void invoke2() {
                this.this$0.onHowItWorksClick.invoke(this.$howItWorksData);
            }
        }
        // There is no how-it-works handler without manual sections; when they exist, the handler
        // passes this same list to onHowItWorksClick.
        Function0<Unit> howItWorksPlaceHolder = howItWorksData == null ? null : new HowItWorksButtonClick(this, howItWorksData);

        // showActions decides whether the single ActionsItem is added; either of its two handlers
        // may be null.
        List actionsSectionWithHelpButton = CollectionUtilsKt.plusIf(buttonItems, showActions, new ActionsSection.ActionsItem(helpClick, howItWorksPlaceHolder));

        List actionsSectionWithPaymentMethods = CollectionUtilsKt.plusNotNull(actionsSectionWithHelpButton, item);

        // The tags header is shown when the vehicle has tags or there are fuel cards, so a vehicle
        // with no tags but one fuel card still shows it.
        boolean showTags = !tags.isEmpty() || !fuelCardItems.isEmpty();

        String informationHeader = this.context.getString(com.vallato.ondemand.sharing.R.string.INFORMATION_SECTION_HEADER);

        List tagItems = CollectionsKt.H0(tags, fuelCardItems);

        // Keyed "tags" and titled with the INFORMATION_SECTION_HEADER string.
        TagSection.TagHeader vehicleTagHeader = new TagSection.TagHeader("tags", tagItems, 0, null, informationHeader, 12, null);

        List generateTagsObjectsList = CollectionUtilsKt.plusIf(actionsSectionWithPaymentMethods, showTags, vehicleTagHeader);

        VehiclePricing pricing = vehicle.getPricing();

        List<TagSection.TagHeader> vPricing = null;
        // Vehicle pricing items are built only when the vehicle has pricing and stay null
        // otherwise; the provider's sharing pricing below follows the same rule.
        if (pricing != null) {
            vPricing = PricingFormatter.toPricingItems(pricing, this.context);
        }

        List generateTagsObjectsList2 = CollectionUtilsKt.plusAllNullable(generateTagsObjectsList, vPricing);

        VehiclePricing sharingPricing = provider.getSharingPricing();

        List<TagSection.TagHeader> vSharingPricing = null;
        if (sharingPricing != null) {
            vSharingPricing = PricingFormatter.toPricingItems(sharingPricing, this.context);
        }

        List generateTagsObjectsList3 = CollectionUtilsKt.plusAllNullable(generateTagsObjectsList2, vSharingPricing);

        // Turns the provider's about text into an AboutItem; the item's action captures this
        // mapper and the provider, not the string itself.
        final class AboutProvider extends Lambda<Object> implements Function1<String, Object> {
            public AboutProvider() {
                super(1);
            }

            @Override
            public final Object invoke(String it) {
                Intrinsics.f(it, "it");
                return new AboutAdapter.AboutItem(new AboutProviderAction(ProviderDetailsMapper.this, provider));
            }
        }

        // provider.getAbout() is the value that AboutProvider maps, and the list from this last
        // stage is the one submitted.
        List generateAboutObjectsList = CollectionUtilsKt.plusMappedNotNull(generateTagsObjectsList3, provider.getAbout(), new AboutProvider());

        submitItems(generateAboutObjectsList);
    }
}
