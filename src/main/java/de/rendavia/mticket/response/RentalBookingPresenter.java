/*
 * Turns a rental booking's UI state into the ordered item list shown by a multi-delegate list
 * adapter, and routes row clicks to callbacks supplied by the caller. The constructor registers
 * the row delegates and stores the callbacks. render builds, in this order, the station and
 * vehicle header rows, an optional combined payment/trip-purpose row, one row per action button,
 * an optional help/how-it-works row, a separate payment row when the combined one is off, a tag
 * section, pricing rows and an about row, then submits the list. The static getters let the row
 * lambdas reach the stored callbacks.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.analytics.Analytics;
import com.vallato.core.model.AppInfo;
import com.vallato.core.model.FuelCard;
import com.vallato.core.model.ManualSection;
import com.vallato.core.model.Provider;
import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalStation;
import com.vallato.core.model.RentalVehicle;
import com.vallato.core.model.SustainabilitySourceDetails;
import com.vallato.core.model.TripPurpose;
import com.vallato.core.model.VehiclePricing;
import com.vallato.core.model.VehicleTag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RentalBookingPresenter extends DelegatingAdapter {
    private final Context                         context;
    private final SustainabilitySourceDetails      sustainabilitySourceDetails;
    private final Function1<ButtonAction, Unit> onButtonClick;
    private final Function1<ButtonAction, Analytics.Event> onButtonClickAnalytics;
    private final Function0<Unit>               onPaymentChangeClick;
    private final Function0<Unit>               onHelpClick;
    private final Function1<List<ManualSection>, Unit> onHowItWorksClick;
    private final Function1<String, Unit>            onAboutProviderClick;
    private final Function1<RentalStation, Unit>      onStationInfoClick;
    private final Function1<SustainabilitySourceDetails, Unit> onSustainabilityDetailsClick;

    /**
     * sustainabilitySourceDetails is the only argument that is not null-checked, so it may be
     * null; it is forwarded as-is to the vehicle row.
     */
    public RentalBookingPresenter(AppImageLoader appImageLoader, AppInfo appInfo, Context context, SustainabilitySourceDetails sustainabilitySourceDetails, Function1<? super ButtonAction, Unit> onButtonClick, Function1<? super ButtonAction, Analytics.Event> onButtonClickAnalytics, Function0<Unit> onPaymentChangeClick, Function0<Unit> onHelpClick, Function1<? super List<ManualSection>, Unit> onHowItWorksClick, Function1<? super String, Unit> onAboutProviderClick, Function1<? super RentalStation, Unit> onStationInfoClick, Function1<? super SustainabilitySourceDetails, Unit> onSustainabilityDetailsClick) {
        super( new StationListAdapter( ImageLoadersKt.toTypedImageLoader( appImageLoader ), appInfo ), new VehicleItemDelegate( appImageLoader ), new OptionItemDelegate(), new ActionsSection(), new AboutAdapter(), new PaymentWithTripPurposeDelegate(), new ActionButtonDelegate(), new TagSection() );
        Intrinsics.checkNotNullParameter( appImageLoader, "appImageLoader" );
        Intrinsics.checkNotNullParameter( appInfo, "appInfo" );
        Intrinsics.checkNotNullParameter( context, "context" );
        Intrinsics.checkNotNullParameter( onButtonClick, "onButtonClick" );
        Intrinsics.checkNotNullParameter( onButtonClickAnalytics, "onButtonClickAnalytics" );
        Intrinsics.checkNotNullParameter( onPaymentChangeClick, "onPaymentChangeClick" );
        Intrinsics.checkNotNullParameter( onHelpClick, "onHelpClick" );
        Intrinsics.checkNotNullParameter( onHowItWorksClick, "onHowItWorksClick" );
        Intrinsics.checkNotNullParameter( onAboutProviderClick, "onAboutProviderClick" );
        Intrinsics.checkNotNullParameter( onStationInfoClick, "onStationInfoClick" );
        Intrinsics.checkNotNullParameter( onSustainabilityDetailsClick, "onSustainabilityDetailsClick" );
        this.context = context;
        this.sustainabilitySourceDetails = sustainabilitySourceDetails;
        // The casts only narrow the wildcard generics; the same function objects are stored.
        this.onButtonClick = (Function1<ButtonAction, Unit>) onButtonClick;
        this.onButtonClickAnalytics = (Function1<ButtonAction, Analytics.Event>) onButtonClickAnalytics;
        this.onPaymentChangeClick = onPaymentChangeClick;
        this.onHelpClick = onHelpClick;
        this.onHowItWorksClick = (Function1<List<ManualSection>, Unit>) (Function1) onHowItWorksClick;
        this.onAboutProviderClick = (Function1<String, Unit>) onAboutProviderClick;
        this.onStationInfoClick = (Function1<RentalStation, Unit>) onStationInfoClick;
        this.onSustainabilityDetailsClick = (Function1<SustainabilitySourceDetails, Unit>) onSustainabilityDetailsClick;
    }

    /**
     * render's click lambdas reach their callbacks through static accessors like this one, at
     * click time.
     */
    public static final Function1 getOnAboutProviderClick(RentalBookingPresenter presenter) {
        return presenter.onAboutProviderClick;
    }

    public static final Function1 getOnButtonClick(RentalBookingPresenter presenter) {
        return presenter.onButtonClick;
    }

    public static final Function1 getOnButtonClickAnalytics(RentalBookingPresenter presenter) {
        return presenter.onButtonClickAnalytics;
    }

    public static final Function1 getOnHowItWorksClick(RentalBookingPresenter presenter) {
        return presenter.onHowItWorksClick;
    }

    public static final Function1 getOnStationInfoClick(RentalBookingPresenter presenter) {
        return presenter.onStationInfoClick;
    }

    public static final Function1 getOnSustainabilityDetailsClick(RentalBookingPresenter presenter) {
        return presenter.onSustainabilityDetailsClick;
    }

    /**
     * Builds the combined payment/trip-purpose row, or returns null when there is no chosen
     * payment state or it has no method; a missing trip purpose just leaves the id null. Example:
     * with a method set and purpose null, the item gets that method, tripPurposeId null, both
     * flags false and the remaining fields null.
     */
    private static final PaymentWithTripPurposeDelegate.PaymentWithTripPurposeItem buildPaymentOption(PaymentMethodState.ChosenPaymentMethodState chosenPaymentMethod, TripPurpose tripPurpose) {
        PaymentWithTripPurposeDelegate.PaymentWithTripPurposeItem paymentWithTripPurposeItem;
        String tripPurposeId = null;
        if ((chosenPaymentMethod == null ? null : chosenPaymentMethod.getMethod()) == null) {
            return null;
        }
        if (tripPurpose != null) {
            tripPurposeId = tripPurpose.getId();
        }
        paymentWithTripPurposeItem = new PaymentWithTripPurposeDelegate.PaymentWithTripPurposeItem(chosenPaymentMethod.getMethod(), tripPurposeId, false, false, null, null, null);
        return paymentWithTripPurposeItem;
    }

    public final void render(final RentalBookingDetailState.UiState uiState) {
        Intrinsics.checkNotNullParameter( uiState, "ui" );
        // booking and its provider are used without null checks, so the UI state must already
        // carry a booking with a provider.
        final RentalBooking booking = uiState.getRentalBooking();

        final RentalVehicle vehicle = booking.getVehicle();
        final Provider provider = booking.getProvider();
        // The help/how-it-works row shows when any one of support info, FAQ or how-it-works data
        // exists; for example, FAQ alone gives a row with help but no how-it-works action.
        final boolean showHowItWorksItem = ( provider.getSupportInfo() == null && provider.getFaq() == null && uiState.getHowItWorksData() == null ) ? false : true;


        VehicleItemDelegate.Item item = null;
        // A missing vehicle and a null tag list both become an empty list, which later leaves out
        // the tag section.
        List<VehicleTag> tags = vehicle == null ? null : vehicle.getTags();

        if ( tags == null ) {
            tags = CollectionUtils.emptyList();
        }
        List<VehicleTag> vehicleTags = tags;
        final RentalStation station = uiState.getStation();
        StationListAdapter.StationItem providerItem;
        if ( station == null ) {
            providerItem = null;
        } else {
            // Clicking the station row hands this station to the station-info callback.
            providerItem = new StationListAdapter.StationItem( provider, station, false, ( Function0<Unit> ) ( Function0 ) () -> {
                RentalBookingPresenter.getOnStationInfoClick( this ).invoke( station );
                return Unit.INSTANCE;
            }, 4, null );
        }
        if ( vehicle != null ) {
            // The vehicle row gets the sustainability details given to the constructor, possibly
            // null, and forwards a tapped details object to onSustainabilityDetailsClick.
            item = new VehicleItemDelegate.Item( provider,
                    vehicle,
                    false,
                    true,
                    null,
                    this.sustainabilitySourceDetails,
                    ( Function1<SustainabilitySourceDetails, Unit> ) ( SustainabilitySourceDetails it ) -> {
                        Intrinsics.checkNotNullParameter( it, "it" );
                        RentalBookingPresenter.getOnSustainabilityDetailsClick( this ).invoke( it );
                        return Unit.INSTANCE;
                    } );
        }
        VehicleItemDelegate.Item vehicleItem = item;
        // A missing station (a finished or canceled booking has none) or vehicle leaves its row out.
        List headerItems = kotlin.collections.CollectionsKt.listOfNotNull( new Object[]{providerItem, vehicleItem} );
        PaymentMethodState chosenPaymentMethod = uiState.getChosenPaymentMethod();
        // The combined row is offered only under showPaymentWithTripPurpose; a payment state that
        // is not a ChosenPaymentMethodState is passed as null, which buildPaymentOption turns into
        // no item.
        List itemsWithPayment = CollectionUtilsKt.plusNotNullIf( headerItems, uiState.getShowPaymentWithTripPurpose(), buildPaymentOption( chosenPaymentMethod instanceof PaymentMethodState.ChosenPaymentMethodState ? (PaymentMethodState.ChosenPaymentMethodState) chosenPaymentMethod : null, uiState.getTripPurpose() ) );
        Iterable<BookingActionButtonState<ButtonAction>> buttons = uiState.getButtons();
        // collectionSizeOrDefault sizes the list from the buttons, using 10 when their size is not
        // known.
        Collection buttonItems = new ArrayList( CollectionUtils.collectionSizeOrDefault( buttons, 10 ) );
        for ( final BookingActionButtonState<ButtonAction> button : buttons ) {
            // The text of the button's action becomes the row id.
            String id = button.getButtonAction().toString();
            String buttonTitle = this.context.getString( button.getTitleRes() );
            Intrinsics.checkNotNullExpressionValue( buttonTitle, "context.getString(it.titleRes)" );

            String inProgressTitle;
            // An in-progress title is resolved only when a resource is given; otherwise the row
            // gets null.
            Number inProgressTitleRes = button.getInProgressTitleRes();
            if ( inProgressTitleRes == null ) {
                inProgressTitle = null;
            } else {
                inProgressTitle = this.context.getString( inProgressTitleRes.intValue() );
            }
            String progressTitle = inProgressTitle;
            boolean inProgress = button.getInProgress();
            ButtonStyle buttonStyle = button.getButtonStyle();

            // Clicking invokes onButtonClick with this button's action, and the analytics lambda
            // asks onButtonClickAnalytics for the event for that same action.
            final ActionButtonDelegate.ActionButtonItem actionButtonItem = new ActionButtonDelegate.ActionButtonItem( id, buttonTitle, progressTitle, inProgress, buttonStyle, ( Function0<Unit> ) ( Function0 ) () -> {
                RentalBookingPresenter.getOnButtonClick( this ).invoke( button.getButtonAction() );
                return Unit.INSTANCE;
            }, ( Function0<Analytics.Event> ) ( Function0 ) () -> {
                return (Analytics.Event) RentalBookingPresenter.getOnButtonClickAnalytics( this ).invoke( button.getButtonAction() );
            }, false, null, 384, null );
            buttonItems.add( actionButtonItem );
        }
        List itemsWithButtons = CollectionUtils.plus( itemsWithPayment, (Iterable) buttonItems );
        // help is only offered when the provider has support info or an FAQ
        Function0<Unit> helpClick = provider.getSupportInfo() == null && provider.getFaq() == null ? null : this.onHelpClick;

        List<ManualSection> howItWorksData = uiState.getHowItWorksData();
        List<ManualSection> list = howItWorksData;
        // How-it-works gets a click action only when data exists; the click passes the list read
        // here and does not read the state again.
        Function0 howItWorksClick = list == null ? null : ( Function0<Unit> ) ( Function0 ) () -> {
            RentalBookingPresenter.getOnHowItWorksClick( this ).invoke( list );
            return Unit.INSTANCE;
        };
        PaymentMethodState paymentMethod = uiState.getChosenPaymentMethod();
        // The actions row is added when showHowItWorksItem is true. The separate payment display
        // row follows only when the combined row is off and a payment state exists; the mapper
        // receives the can-change flag and onPaymentChangeClick.
        List itemsWithActions = CollectionUtilsKt.plusNotNullIf( CollectionUtilsKt.plusIf( itemsWithButtons, showHowItWorksItem, new ActionsSection.ActionsItem( helpClick, howItWorksClick ) ), !uiState.getShowPaymentWithTripPurpose(), paymentMethod == null ? null : MessageMapper.mapToDisplayModel$default( paymentMethod, this.context, uiState.getChosenPaymentMethodCanChange(), false, this.onPaymentChangeClick, 4, null ) );
        // The tag section appears only for a non-empty vehicle tag list; fuel cards alone do not
        // bring it in.
        boolean hasTags = !vehicleTags.isEmpty();
        String sectionHeader = this.context.getString( com.vallato.ondemand.rental.R.string.INFORMATION_SECTION_HEADER );
        List featureItems = CollectionUtils.plus( CollectionUtils.emptyList(), RentalFormatUtils.toVehicleFeatureItems( vehicleTags ) );
        Iterable<FuelCard> fuelCards = booking.getFuelCards();
        Collection fuelCardItems = new ArrayList( CollectionUtils.collectionSizeOrDefault( fuelCards, 10 ) );
        for ( FuelCard fuelCard : fuelCards ) {
            // Each fuel card becomes a tag with the fuel card icon, whose text is the title and
            // the bold PIN joined with ": " by joinNonBlank.
            fuelCardItems.add( new Tag.TagItem( CharSequenceJoinKt.joinNonBlank( new CharSequence[]{fuelCard.getTitle(), SpannableTextFactory.boldWithDefaults( fuelCard.getPin(), null, 1, null )}, ": " ), Integer.valueOf( com.vallato.ondemand.rental.R.drawable.vehicle_sharing_fuel_card ), com.vallato.ui.atom.IconSize.MEDIUM ) );
        }
        VehiclePricing pricing;
        VehiclePricing rentalPricing;
        // After the tags come the vehicle pricing rows if the vehicle has pricing, then the
        // provider's rental pricing rows, then an about row mapped from provider.getAbout(). The
        // about text itself is not put in the item; the row carries an action built from this
        // presenter and the provider.
        List items = CollectionUtilsKt.plusMappedNotNull( CollectionUtilsKt.plusAllNullable( CollectionUtilsKt.plusAllNullable( CollectionUtilsKt.plusIf( itemsWithActions, hasTags, new TagSection.TagHeader( "tags", CollectionUtils.plus( featureItems, (Iterable) fuelCardItems ), 0, null, sectionHeader, 12, null ) ), ( vehicle != null && ( pricing = vehicle.getPricing() ) != null ) ? PricingFormatter.toPricingItems( pricing, this.context ) : null ), ( rentalPricing = provider.getRentalPricing() ) == null ? null : PricingFormatter.toPricingItems( rentalPricing, this.context ) ), provider.getAbout(), ( Function1<String, AboutAdapter.AboutItem>) ( Function1 ) ( (Function1<String, AboutAdapter.AboutItem>) ( String it ) -> {
            Intrinsics.checkNotNullParameter( it, "it" );
            return new AboutAdapter.AboutItem( new AboutProviderAction( this, provider ) );
        } ) );
        // Each render submits a complete list built from scratch.
        submitItems( items );
    }
}
