/*
 * Builds the rows for a provider details screen and hands them to the adapter through submitItems.
 * bindAdapterData reads the vehicle, the provider, the manual sections and the payment choice from
 * AdapterData2. It then grows the list step by step: actions row, payment row, tags header,
 * vehicle pricing, the provider's sharing pricing and the about row. Row clicks call the callbacks
 * passed to the constructor. The static getters let AboutProviderAction and the local action class
 * reach the private about and how-it-works callbacks.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.ManualSection;
import com.vallato.core.model.Provider;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.VehiclePricing;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProviderDetailsController extends DelegateAdapter {

  private final Context context;
  private final Function0<Unit> onPaymentChangeClick;
  private final Function0<Unit> onHelpClick;
  private final Function1<List<ManualSection>, Unit> onHowItWorksClick;
  private final Function1<String, Unit> onAboutProviderClick;

  public ProviderDetailsController(final Context context,
                                  final Function0<Unit> onPaymentChangeClick,
                                  final Function0<Unit> onHelpClick,
                                  final Function1<? super List<ManualSection>, Unit> onHowItWorksClick,
                                  final Function1<? super String, Unit> onAboutProviderClick) {
    super(new TagSection(), new OptionItemDelegate(), new AboutAdapter(), new ActionsSection());

    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(onPaymentChangeClick, "onPaymentChangeClick");
    Intrinsics.checkNotNullParameter(onHelpClick, "onHelpClick");
    Intrinsics.checkNotNullParameter(onHowItWorksClick, "onHowItWorksClick");
    Intrinsics.checkNotNullParameter(onAboutProviderClick, "onAboutProviderClick");

    this.context = context;
    this.onPaymentChangeClick = onPaymentChangeClick;
    this.onHelpClick = onHelpClick;
    // The wildcard callbacks are narrowed by cast; they are only invoked with a List of
    // ManualSection or a String, which any consumer of a supertype accepts.
    this.onHowItWorksClick = (Function1<List<ManualSection>, Unit>) onHowItWorksClick;
    this.onAboutProviderClick = (Function1<String, Unit>) onAboutProviderClick;
  }

  public static final Function1 getAboutProviderClick(ProviderDetailsController controller) {
    return controller.onAboutProviderClick;
  }

  public static final Function1 getHowItWorksClick(ProviderDetailsController controller) {
    return controller.onHowItWorksClick;
  }

  public final void bindAdapterData(AdapterData2 adapterData) {
    Intrinsics.checkNotNullParameter(adapterData, "adapterData");

    SharedVehicle vehicle = adapterData.getVehicle();
    Provider provider = adapterData.getProvider();

    // This gates the actions row: it is true if support info, an FAQ or manual sections exist.
    boolean hasManualOrHelpInfo = (provider.getSupportInfo() != null || provider.getFaq() != null) || adapterData.getManualSections() != null;
    final PaymentMethodState paymentMethodState = adapterData.getChosenPaymentMethod();
    // paymentItem stays null when no payment method has been chosen; the payment change callback
    // is passed into the mapped row.
    OptionItemDelegate.Item paymentItem = (paymentMethodState == null) ? null : MessageMapper.mapToDisplayModel$default(paymentMethodState, this.context, adapterData.isChosenPaymentMethodCanChange(), false, this.onPaymentChangeClick, 4, null);

    List<Tag.TagItem> tagItems = TagMapper.mapTags(context, vehicle.getTags());
    List<Object> items = CollectionUtils.emptyList();
    // helpAction is null without both support info and an FAQ, so with only manual sections the
    // actions row carries just the how-it-works action.
    Function0 helpAction = provider.getSupportInfo() == null && provider.getFaq() == null ? null : this.onHelpClick;
    // Held in a final local so that the how-it-works action passes the sections read at bind time.
    final List manualSections = adapterData.getManualSections();

    final class HowItWorksAction extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        invokeHowItWorks();
        return Unit.INSTANCE;
      }

      public final void invokeHowItWorks() {
        ProviderDetailsController.getHowItWorksClick(ProviderDetailsController.this).invoke(manualSections);
      }

      HowItWorksAction() {
        super(0);
      }
    }

    // There is no how-it-works action when there are no manual sections.
    HowItWorksAction howItWorksAction = manualSections == null ? null : new HowItWorksAction();
    items = CollectionUtilsKt.plusIf(items, hasManualOrHelpInfo, new ActionsSection.ActionsItem(helpAction, howItWorksAction));
    items = CollectionUtilsKt.plusNotNull(items, paymentItem);
    // The tags header is gated on a non-empty tag list and is titled with the information section
    // string.
    items = CollectionUtilsKt.plusIf(items, !tagItems.isEmpty(), new TagSection.TagHeader("tags", tagItems, 0, null, context.getString(com.vallato.ondemand.sharing.R.string.INFORMATION_SECTION_HEADER), 12, null));
    VehiclePricing pricing = vehicle.getPricing();
    // Vehicle pricing rows are added before the provider's sharing pricing rows further below;
    // each is passed as null when that pricing is absent.
    items = CollectionUtilsKt.plusAllNullable(items, pricing == null ? null : PricingFormatter.toPricingItems(pricing, context));
    VehiclePricing sharingPricing = provider.getSharingPricing();

    // Maps the provider's about text to an about row; the text is only null-checked, and the row
    // carries a click action bound to this controller and this provider.
    final class AboutProviderMapper extends Lambda<Object> implements Function1<String, Object> {
      @Override
      public final Object invoke(String text) {
        Intrinsics.checkNotNullParameter(text, "it");

        return new AboutAdapter.AboutItem(new AboutProviderAction(ProviderDetailsController.this, provider));
      }

      AboutProviderMapper() {
        super(1);
      }
    }

    items = CollectionUtilsKt.plusAllNullable(items, sharingPricing != null ? PricingFormatter.toPricingItems(sharingPricing, this.context) : null);

    // provider.getAbout() feeds AboutProviderMapper, and the finished list is submitted once, at
    // the end of the bind.
    submitItems(CollectionUtilsKt.plusMappedNotNull(items, provider.getAbout(), new AboutProviderMapper()));
  }
}
