package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.ManualSection;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SupportInfo;
import com.vallato.core.model.VehiclePricing;

import java.util.List;

/**
 * Renders the info screen for one shared vehicle and its provider; each click callback is handed
 * the provider (and vehicle or manual sections) the row was built from.
 */
public final class SharingProviderInfoAdapter extends DelegateAdapter {
    private final Context context;
    private final x11<Provider, SharedVehicle, qm4> onHelpClick;
    private final j11<Provider, qm4> onPaymentChangeClick;
    private final y11<Provider, SharedVehicle, List<ManualSection>, qm4> onHowItWorksClick;
    private final j11<String, qm4> onAboutProviderClick;
    private final ProviderManualsStore manualsStore;

    public SharingProviderInfoAdapter(Context context, j11<? super Provider, qm4> onPaymentChangeClick, x11<? super Provider, ? super SharedVehicle, qm4> onHelpClick, y11<? super Provider, ? super SharedVehicle, ? super List<ManualSection>, qm4> onHowItWorksClick, j11<? super String, qm4> onAboutProviderClick, ProviderManualsStore manualsStore) {
        super(new TagSection(), new OptionItemDelegate(), new AboutAdapter(), new ActionsSection(), new DefaultDelegate());
        bj1.f(context, "context");
        bj1.f(onPaymentChangeClick, "onPaymentChangeClick");
        bj1.f(onHelpClick, "onHelpClick");
        bj1.f(onHowItWorksClick, "onHowItWorksClick");
        bj1.f(onAboutProviderClick, "onAboutProviderClick");
        bj1.f(manualsStore, "manualsStore");
        this.context = context;
        // The wildcard callbacks are narrowed by unchecked casts; this holds because each is only
        // ever invoked with a Provider, SharedVehicle, manual-section list or provider id.
        this.onPaymentChangeClick = (j11<Provider, qm4>) onPaymentChangeClick;
        this.onHelpClick = (x11<Provider, SharedVehicle, qm4>) onHelpClick;
        this.onHowItWorksClick = (y11<Provider, SharedVehicle, List<ManualSection>, qm4>) (y11) onHowItWorksClick;
        this.onAboutProviderClick = (j11<String, qm4>) onAboutProviderClick;
        this.manualsStore = manualsStore;
    }

    /**
     * Static accessors let the inner action classes reach the private callback fields.
     */
    public static final j11 getAboutProviderClickCallback(SharingProviderInfoAdapter adapter) {
        return adapter.onAboutProviderClick;
    }

    public static final x11 getHelpClickCallback(SharingProviderInfoAdapter adapter) {
        return adapter.onHelpClick;
    }

    public static final y11 getHowItWorksClickCallback(SharingProviderInfoAdapter adapter) {
        return adapter.onHowItWorksClick;
    }

    public static final j11 getPaymentChangeClickCallback(SharingProviderInfoAdapter adapter) {
        return adapter.onPaymentChangeClick;
    }

    /**
     * Rebuilds the whole list from scratch on every call, in a fixed order: support actions,
     * payment method, tags, vehicle pricing, provider sharing pricing, then the about row.
     */
    public final void renderItems(AdapterData2 adapterData) {
        bj1.f(adapterData, "adapterData");
        SharedVehicle component1 = adapterData.component1();
        Provider component2 = adapterData.component2();
        List<ManualSection> findSections = ManualSectionsFinder.findSections(manualsStore, component1, ProviderGroupType.SHARING);
        // The support row is shown if any one of support info, FAQ or manual sections exists; with
        // all three null it is left out entirely.
        boolean z = (component2.getSupportInfo() == null && component2.getFaq() == null && findSections == null) ? false : true;


        OptionItemDelegate.Item invoke;
        PaymentMethodState chosenPaymentMethod = adapterData.getChosenPaymentMethod();
        // No chosen payment method means no payment row, since plusNotNull drops the null item.
        if (chosenPaymentMethod == null) {
            invoke = null;
        } else {
            invoke = MessageMapper.mapToDisplayModel(chosenPaymentMethod, context, adapterData.isChosenPaymentMethodCanChange(), false, new PaymentChangeAction(component2), 4, null);
        }

        List<Tag.TagItem> mapTags = TagMapper.mapTags(context, component1.getTags());
        // The support item is built lazily, so SupportSectionsProvider runs only when z is true.
        List plusNotNull = CollectionUtilsKt.plusNotNull(CollectionUtilsKt.plusLazyIf(CollectionUtils.emptyList(), z, LazyFactory.create(new SupportSectionsProvider(component2, findSections, component1))), invoke);
        // An empty tag list skips the tag header, so no section title appears without tags.
        boolean z2 = !mapTags.isEmpty();
        String string = context.getString(com.vallato.ondemand.sharing.R.string.INFORMATION_SECTION_HEADER);
        List plusIf = CollectionUtilsKt.plusIf(plusNotNull, z2, new TagSection.TagHeader("tags", mapTags, 0, null, string, 12, null));
        VehiclePricing pricing = component1.getPricing();
        // Either pricing may be null; plusAllNullable then adds nothing for it.
        List plusAllNullable = CollectionUtilsKt.plusAllNullable(plusIf, pricing == null ? null : PricingFormatter.format(pricing, context));
        VehiclePricing sharingPricing = component2.getSharingPricing();
        // The about row is added only when getAbout() is non-null; AboutClick maps that string to
        // the row.
        submitItems(CollectionUtilsKt.plusMappedNotNull(CollectionUtilsKt.plusAllNullable(plusAllNullable, sharingPricing != null ? PricingFormatter.format(sharingPricing, context) : null), component2.getAbout(), new AboutClick(component2)));
    }

    /**
     * Replaces every item with a single full-screen content entry.
     */
    public final void showContent(NonInstantiableBase content) {
        bj1.f(content, "content");
        submitItems(CollectionUtils.singletonList(new EmptyStateContent(content, false, false, false, false, 30, null)));
    }

    /**
     * Replaces every item with a single loading placeholder.
     */
    public final void showEmptyState() {
        submitItems(CollectionUtils.singletonList(new EmptyStateContent(new EmptyStateLoading(null, null, null, 7, null), false, false, false, false, 30, null)));
    }

    /**
     * Builds the help and how-it-works actions; either may be null, and the enclosing check
     * guarantees at least one is set.
     */
    private final class SupportSectionsProvider extends rs1<ActionsSection.ActionsItem> implements h11<ActionsSection.ActionsItem> {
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
            // Help needs support info or an FAQ; the same rule as in renderItems.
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
     * Maps the provider's about text to an about row; the text itself is ignored and only the
     * provider is kept for the click.
     */
    private final class AboutClick extends rs1<Object> implements j11<String, Object> {
        private final Provider provider;

        AboutClick(Provider provider) {
            super(1);
            this.provider = provider;
        }

        @Override
        public final Object invoke(String it) {
            bj1.f(it, "it");
            return new AboutAdapter.AboutItem(new AboutProviderClickAction(provider));
        }
    }

    private final class AboutProviderClickAction extends rs1 implements h11 {
        private final Provider provider;

        AboutProviderClickAction(Provider provider) {
            super(0);
            this.provider = provider;
        }

        @Override
        public Object invoke() {
            invokeCallback();
            return qm4.a;
        }

        public final void invokeCallback() {
            // Only the provider id is passed on, not the Provider object.
            getAboutProviderClickCallback(SharingProviderInfoAdapter.this).invoke(provider.getId());
        }
    }

    private final class HowItWorksClickAction extends rs1 implements h11 {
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
            return qm4.a;
        }

        public final void invokeCallback() {
            getHowItWorksClickCallback(SharingProviderInfoAdapter.this).invoke(provider, vehicle, manualSections);
        }
    }

    private final class HelpClickAction extends rs1 implements h11 {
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
            return qm4.a;
        }

        public final void invokeCallback() {
            getHelpClickCallback(SharingProviderInfoAdapter.this).invoke(provider, vehicle);
        }
    }

    private final class PaymentChangeAction extends rs1 implements h11 {
        private final Provider provider;

        PaymentChangeAction(Provider provider) {
            super(0);
            this.provider = provider;
        }

        @Override
        public Object invoke() {
            invokeCallback();
            return qm4.a;
        }

        public final void invokeCallback() {
            getPaymentChangeClickCallback(SharingProviderInfoAdapter.this).invoke(provider);
        }
    }
}
