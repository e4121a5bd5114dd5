/*
 * Shows a sharing booking's help and "how it works" actions as a list that is empty or holds one
 * ActionsItem. bindBooking looks up manual sections for the booked vehicle, decides which actions
 * have data behind them, and submits the list. Each action callback is null when its data is
 * absent.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ManualSection;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingBooking;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SharingManualsAdapter extends DelegatingAdapter {
    private final Function1<List<ManualSection>, Unit> onHowItWorksClick;

    private final Function0<Unit> onHelpClick;
    
    private final ProviderManualsStore manualsStore;


    public SharingManualsAdapter(Function0<Unit> onHelpClick, Function1<? super List<ManualSection>, Unit> onHowItWorksClick, ProviderManualsStore manualsStore) {
        super(new ActionsSection());
        Intrinsics.checkNotNullParameter(onHelpClick, "onHelpClick");
        Intrinsics.checkNotNullParameter(onHowItWorksClick, "onHowItWorksClick");
        Intrinsics.checkNotNullParameter(manualsStore, "manualsStore");
        this.onHelpClick = onHelpClick;
        // The cast only narrows the generic type. The wildcard parameter accepts a callback for
        // any supertype of List<ManualSection>, and that callback can take this list.
        this.onHowItWorksClick = (Function1<List<ManualSection>, Unit>) (Function1) onHowItWorksClick;
        this.manualsStore = manualsStore;
    }

    public final void bindBooking(final SharingBooking booking) {
        Intrinsics.checkNotNullParameter(booking, "booking");
        final Provider provider = booking.getProvider();
        SharedVehicle vehicle = booking.getVehicle();
        // With no vehicle there is no lookup, so manualSections stays null and the "how it works"
        // action is left out.
        final List<ManualSection> manualSections = vehicle == null ? null : ProviderManualsStoreKt.getManualSections(manualsStore, vehicle, ProviderGroupType.SHARING);
        boolean hasActions = provider.getSupportInfo() != null || provider.getFaq() != null || manualSections != null;
        // Help is wired only when support info or an FAQ exists. Through plusIf, hasActions
        // decides whether the item joins the empty list, so a booking with none of the three
        // sources submits an empty list.
        submitItems(CollectionUtilsKt.plusIf(CollectionUtils.emptyList(), hasActions, new ActionsSection.ActionsItem(provider.getSupportInfo() == null && provider.getFaq() == null ? null : this.onHelpClick, manualSections != null ? new Function0<Unit>() {

            public final void invokeHowItWorks() {
                // Captures the sections found for this booking at bind time and passes exactly
                // those to the click callback.
                onHowItWorksClick.invoke(manualSections);
            }

            @Override
            public Unit invoke() {
                invokeHowItWorks();
                return Unit.INSTANCE;
            }
        } : null)));
    }
}
