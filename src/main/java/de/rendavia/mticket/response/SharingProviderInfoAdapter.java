/*
 * Builds the rows shown for a sharing provider and its vehicle, and routes row actions back to
 * callbacks supplied by the caller. renderItems chains, in a fixed order, an optional actions row
 * for help and how-it-works, the chosen payment method row, a tags header, vehicle pricing rows,
 * provider sharing pricing rows and an about row, then submits them in one call. showContent and
 * showEmptyState each submit a single state row instead. The inner Lambda classes capture the
 * provider, plus the vehicle or manual sections where needed, and on invoke pass them to the
 * matching constructor callback.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.ManualSection;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.VehiclePricing;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SharingProviderInfoAdapter extends DelegateAdapter {
    private final Context context;
    private final Function2<Provider, SharedVehicle, Unit> onHelpClick;
    private final Function1<Provider, Unit> onPaymentChangeClick;
    private final Function3<Provider, SharedVehicle, List<ManualSection>, Unit> onHowItWorksClick;
    private final Function1<String, Unit> onAboutProviderClick;
    private final ProviderManualsStore manualsStore;

    public SharingProviderInfoAdapter(Context context, Function1<? super Provider, Unit> onPaymentChangeClick, Function2<? super Provider, ? super SharedVehicle, Unit> onHelpClick, Function3<? super Provider, ? super SharedVehicle, ? super List<ManualSection>, Unit> onHowItWorksClick, Function1<? super String, Unit> onAboutProviderClick, ProviderManualsStore manualsStore) {
        // The five row delegates must go to DelegateAdapter before the argument checks, because
        // super() has to run first.
        super(new TagSection(), new OptionItemDelegate(), new AboutAdapter(), new ActionsSection(), new DefaultDelegate());
        Intrinsics.f(context, "context");
        Intrinsics.f(onPaymentChangeClick, "onPaymentChangeClick");
        Intrinsics.f(onHelpClick, "onHelpClick");
        Intrinsics.f(onHowItWorksClick, "onHowItWorksClick");
        Intrinsics.f(onAboutProviderClick, "onAboutProviderClick");
        Intrinsics.f(manualsStore, "manualsStore");
        this.context = context;
        // Unchecked casts narrow the wildcard callback types; generics are erased, so the casts
        // cannot fail at runtime and only let the inner actions call them with concrete types.
        this.onPaymentChangeClick = (Function1<Provider, Unit>) onPaymentChangeClick;
        this.onHelpClick = (Function2<Provider, SharedVehicle, Unit>) onHelpClick;
        this.onHowItWorksClick = (Function3<Provider, SharedVehicle, List<ManualSection>, Unit>) (Function3) onHowItWorksClick;
        this.onAboutProviderClick = (Function1<String, Unit>) onAboutProviderClick;
        this.manualsStore = manualsStore;
    }

    /**
     * These accessors are how the inner action classes fetch the stored callback; they return it
     * without invoking it.
     */
    public static final Function1 getAboutProviderClickCallback(SharingProviderInfoAdapter adapter) {
        return adapter.onAboutProviderClick;
    }

    public static final Function2 getHelpClickCallback(SharingProviderInfoAdapter adapter) {
        return adapter.onHelpClick;
    }

    public static final Function3 getHowItWorksClickCallback(SharingProviderInfoAdapter adapter) {
        return adapter.onHowItWorksClick;
    }

    public static final Function1 getPaymentChangeClickCallback(SharingProviderInfoAdapter adapter) {
        return adapter.onPaymentChangeClick;
    }

    /**
     * Builds the complete list from one AdapterData2 and hands it to submitItems in a single call.
     */
    public final void renderItems(AdapterData2 adapterData) {
        Intrinsics.f(adapterData, "adapterData");
        SharedVehicle component1 = adapterData.getVehicle();
        Provider component2 = adapterData.getProvider();
        // Manual sections are looked up for this vehicle under ProviderGroupType.SHARING; a null
        // result later means no how-it-works action.
        List<ManualSection> findSections = ManualSectionFunctionsKt.findSections(manualsStore, component1, ProviderGroupType.SHARING);
        // z is true when at least one of support info, FAQ or manual sections exists. For example,
        // a provider with only an FAQ and no manuals gives true, and the actions row then has a
        // help action but no how-it-works action.
        boolean z = (component2.getSupportInfo() == null && component2.getFaq() == null && findSections == null) ? false : true;


        OptionItemDelegate.Item invoke;
        PaymentMethodState chosenPaymentMethod = adapterData.getChosenPaymentMethod();
        // With no chosen payment method there is no payment row; otherwise the mapped item's
        // action is PaymentChangeAction for this provider.
        if (chosenPaymentMethod == null) {
            invoke = null;
        } else {
            invoke = MessageMapper.mapToDisplayModel$default(chosenPaymentMethod, context, adapterData.isChosenPaymentMethodCanChange(), false, new PaymentChangeAction(component2), 4, null);
        }

        // Tags are mapped before the header is built, so the header is added only when mapping
        // yields at least one tag.
        List<Tag.TagItem> mapTags = TagMapper.mapTags(context, component1.getTags());
        List plusNotNull = CollectionUtilsKt.plusNotNull(CollectionUtilsKt.plusLazyIf(CollectionUtils.emptyList(), z, LazyFactory.create(new SupportSectionsProvider(component2, findSections, component1))), invoke);
        boolean z2 = !mapTags.isEmpty();
        String string = context.getString(com.vallato.ondemand.sharing.R.string.INFORMATION_SECTION_HEADER);
        // The tag header uses the fixed key "tags" and takes its title from the
        // INFORMATION_SECTION_HEADER string.
        List plusIf = CollectionUtilsKt.plusIf(plusNotNull, z2, new TagSection.TagHeader("tags", mapTags, 0, null, string, 12, null));
        VehiclePricing pricing = component1.getPricing();
        // Vehicle pricing rows come before the provider's sharing pricing rows; a missing pricing
        // passes null in place of a list.
        List plusAllNullable = CollectionUtilsKt.plusAllNullable(plusIf, pricing == null ? null : PricingFormatter.toPricingItems(pricing, context));
        VehiclePricing sharingPricing = component2.getSharingPricing();
        // The about row comes last: the provider's about value goes through AboutClick, which
        // makes an AboutItem that carries only the click action, not the text.
        submitItems(CollectionUtilsKt.plusMappedNotNull(CollectionUtilsKt.plusAllNullable(plusAllNullable, sharingPricing != null ? PricingFormatter.toPricingItems(sharingPricing, context) : null), component2.getAbout(), new AboutClick(component2)));
    }

    /**
     * Submits a list holding just one EmptyStateContent that wraps the given content.
     */
    public final void showContent(NonInstantiableBase content) {
        Intrinsics.f(content, "content");
        submitItems(CollectionUtils.singletonList(new EmptyStateContent(content, false, false, false, false, 30, null)));
    }

    public final void showEmptyState() {
        // Same single-row form as showContent, with an EmptyStateLoading built only from null
        // arguments.
        submitItems(CollectionUtils.singletonList(new EmptyStateContent(new EmptyStateLoading(null, null, null, 7, null), false, false, false, false, 30, null)));
    }

    /**
     * Wrapped by LazyFactory.create in renderItems; when invoked it builds the actions row from
     * the provider, manual sections and vehicle captured at render time.
     */
    private final class SupportSectionsProvider extends Lambda<ActionsSection.ActionsItem> implements Function0<ActionsSection.ActionsItem> {
        private final Provider provider;
        private final List<ManualSection> manualSections;
        private final SharedVehicle vehicle;

        SupportSectionsProvider(Provider provider, List<ManualSection> manualSections, SharedVehicle vehicle) {
            super(0);
            this.provider = provider;
            this.manualSections = manualSections;
            this.vehicle = vehicle;
        }

        @Override
        public final ActionsSection.ActionsItem invoke() {
            HelpClickAction helpClickAction;
            HowItWorksClickAction howItWorksClickAction;
            SupportInfo supportInfo = provider.getSupportInfo();
            // These are the same inputs that make up z: help needs support info or an FAQ, and
            // how-it-works needs non-null manual sections. For example, support info with no
            // manuals gives an ActionsItem with only help set.
            if (supportInfo == null && provider.getFaq() == null) {
                helpClickAction = null;
            } else {
                helpClickAction = new HelpClickAction(provider, vehicle);
            }
            if (manualSections == null) {
                howItWorksClickAction = null;
            } else {
                howItWorksClickAction = new HowItWorksClickAction(provider, vehicle, manualSections);
            }
            return new ActionsSection.ActionsItem(helpClickAction, howItWorksClickAction);
        }
    }

    /**
     * Turns a non-null about string into an AboutItem; the string is checked but not stored, and
     * the item's action is AboutProviderClickAction.
     */
    private final class AboutClick extends Lambda<Object> implements Function1<String, Object> {
        private final Provider provider;

        AboutClick(Provider provider) {
            super(1);
            this.provider = provider;
        }

        @Override
        public final Object invoke(String it) {
            Intrinsics.f(it, "it");
            return new AboutAdapter.AboutItem(new AboutProviderClickAction(provider));
        }
    }

    /**
     * Reports provider.getId() to onAboutProviderClick; the id is read when the action runs, not
     * when the rows are rendered.
     */
    private final class AboutProviderClickAction extends Lambda implements Function0 {
        private final Provider provider;

        AboutProviderClickAction(Provider provider) {
            super(0);
            this.provider = provider;
        }

        @Override
        public Object invoke() {
            invokeCallback();
            return Unit.INSTANCE;
        }

        public final void invokeCallback() {
            getAboutProviderClickCallback(SharingProviderInfoAdapter.this).invoke(provider.getId());
        }
    }

    /**
     * Passes the provider, the vehicle and the sections found at render time to onHowItWorksClick;
     * SupportSectionsProvider creates this action only for a non-null section list.
     */
    private final class HowItWorksClickAction extends Lambda implements Function0 {
        private final Provider provider;
        private final SharedVehicle vehicle;
        private final List<ManualSection> manualSections;

        HowItWorksClickAction(Provider provider, SharedVehicle vehicle, List<ManualSection> manualSections) {
            super(0);
            this.provider = provider;
            this.vehicle = vehicle;
            this.manualSections = manualSections;
        }

        @Override
        public Object invoke() {
            invokeCallback();
            return Unit.INSTANCE;
        }

        public final void invokeCallback() {
            getHowItWorksClickCallback(SharingProviderInfoAdapter.this).invoke(provider, vehicle, manualSections);
        }
    }

    /**
     * Passes the provider and the vehicle to onHelpClick; created only when support info or an FAQ
     * existed at render time.
     */
    private final class HelpClickAction extends Lambda implements Function0 {
        private final Provider provider;
        private final SharedVehicle vehicle;

        HelpClickAction(Provider provider, SharedVehicle vehicle) {
            super(0);
            this.provider = provider;
            this.vehicle = vehicle;
        }

        @Override
        public Object invoke() {
            invokeCallback();
            return Unit.INSTANCE;
        }

        public final void invokeCallback() {
            getHelpClickCallback(SharingProviderInfoAdapter.this).invoke(provider, vehicle);
        }
    }

    /**
     * Sends the provider to onPaymentChangeClick; each invoke returns Unit.INSTANCE to fit the
     * Function0 contract.
     */
    private final class PaymentChangeAction extends Lambda implements Function0 {
        private final Provider provider;

        PaymentChangeAction(Provider provider) {
            super(0);
            this.provider = provider;
        }

        @Override
        public Object invoke() {
            invokeCallback();
            return Unit.INSTANCE;
        }

        public final void invokeCallback() {
            getPaymentChangeClickCallback(SharingProviderInfoAdapter.this).invoke(provider);
        }
    }
}
