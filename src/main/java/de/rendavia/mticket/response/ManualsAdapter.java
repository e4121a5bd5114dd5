/*
 * List adapter that shows at most one actions row for a rental booking. showBooking looks up
 * manual sections for the booking's vehicle, offers a help action when the provider has support
 * info or an FAQ, and offers a how-it-works action when sections were found. It then submits a
 * fresh list built from the ActionsItem and a flag saying whether any action applies.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ManualSection;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalVehicle;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ManualsAdapter extends DelegatingAdapter {
    private final Function0<Unit> onHelpClick;
    private final Function1<List<ManualSection>, Unit> onHowItWorksClick;
    private final ProviderManualsStore manualsStore;

    public ManualsAdapter(Function0<Unit> onHelpClick, Function1<? super List<ManualSection>, Unit> onHowItWorksClick, ProviderManualsStore manualsStore) {
        super(new ActionsSection());
        Intrinsics.checkNotNullParameter(onHelpClick, "onHelpClick");
        Intrinsics.checkNotNullParameter(onHowItWorksClick, "onHowItWorksClick");
        Intrinsics.checkNotNullParameter(manualsStore, "manualsStore");
        this.onHelpClick = onHelpClick;
        // The cast only narrows the wildcard in the generic type; the same function object is
        // stored.
        this.onHowItWorksClick = (Function1<List<ManualSection>, Unit>) (Function1) onHowItWorksClick;
        this.manualsStore = manualsStore;
    }

    public final void showBooking(RentalBooking rentalBooking) {
        final List<ManualSection> manualSections;
        Intrinsics.checkNotNullParameter(rentalBooking, "booking");
        Provider provider = rentalBooking.getProvider();
        RentalVehicle vehicle = rentalBooking.getVehicle();
        // Without a vehicle no sections are looked up, so the how-it-works action is left out.
        if (vehicle != null) {
            manualSections = VehicleManualSectionsKt.getRentalSections(manualsStore, vehicle, ProviderGroupType.RENTAL);
        } else {
            manualSections = null;
        }
        boolean hasHelp = true;
        // The row is wanted if support info, an FAQ or sections exist. For example, a booking with
        // only an FAQ gets help but no how-it-works action.
        boolean hasActions = (provider.getSupportInfo() == null && provider.getFaq() == null && manualSections == null) ? false : true;
        List emptyMutableList = CollectionUtils.emptyMutableList();
        Function0<Unit> valueProvider = null;
        if (!(provider.getSupportInfo() != null || provider.getFaq() != null)) {
            hasHelp = false;
        }
        if (hasHelp) {
            valueProvider = this.onHelpClick;
        }
        Function0<Unit> howItWorksProvider = null;
        if (manualSections != null) {
            // The lambda captures the sections found above, so a click passes exactly that list to
            // onHowItWorksClick.
            howItWorksProvider = () -> {
                onHowItWorksClick.invoke(manualSections);
                return Unit.INSTANCE;
            };
        }
        // hasActions is passed as the condition for adding the item to the new list, and that list
        // replaces whatever was submitted before.
        submitItems(CollectionUtilsKt.plusIf(emptyMutableList, hasActions, new ActionsSection.ActionsItem(valueProvider, howItWorksProvider)));
    }
}
