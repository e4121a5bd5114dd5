package de.rendavia.mticket.response;

import com.vallato.core.model.ManualSection;
import com.vallato.core.model.Provider;
import com.vallato.core.model.ProviderGroupType;
import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalVehicle;

import java.util.List;

public final class ManualsAdapter extends DelegatingAdapter {
    private final ValueProvider<UnitValue> onHelpClick;
    private final Function1<List<ManualSection>, UnitValue> onHowItWorksClick;
    private final ProviderManualsStore manualsStore;

    public ManualsAdapter(ValueProvider<UnitValue> onHelpClick, Function1<? super List<ManualSection>, UnitValue> onHowItWorksClick, ProviderManualsStore manualsStore) {
        super(new ActionsSection());
        NullChecks.checkNotNullParameter(onHelpClick, "onHelpClick");
        NullChecks.checkNotNullParameter(onHowItWorksClick, "onHowItWorksClick");
        NullChecks.checkNotNullParameter(manualsStore, "manualsStore");
        this.onHelpClick = onHelpClick;
        this.onHowItWorksClick = (Function1<List<ManualSection>, UnitValue>) (Function1) onHowItWorksClick;
        this.manualsStore = manualsStore;
    }

    /**
     * Rebuilds the list from one booking; the booking's provider must be non-null.
     */
    public final void showBooking(RentalBooking rentalBooking) {
        final List<ManualSection> manualSections;
        NullChecks.checkNotNullParameter(rentalBooking, "booking");
        Provider provider = rentalBooking.getProvider();
        RentalVehicle vehicle = rentalBooking.getVehicle();
        // With no vehicle there are no manual sections and no how-it-works action.
        if (vehicle != null) {
            manualSections = VehicleManualSectionsKt.getRentalSections(manualsStore, vehicle, ProviderGroupType.RENTAL);
        } else {
            manualSections = null;
        }
        boolean hasHelp = true;
        // The actions item appears if support info, an FAQ or manual sections exist; otherwise an
        // empty list is submitted.
        boolean hasActions = (provider.getSupportInfo() == null && provider.getFaq() == null && manualSections == null) ? false : true;
        List emptyMutableList = CollectionUtils.emptyMutableList();
        ValueProvider<UnitValue> valueProvider = null;
        if (!(provider.getSupportInfo() != null || provider.getFaq() != null)) {
            hasHelp = false;
        }
        // Help is wired only when support info or an FAQ exists.
        if (hasHelp) {
            valueProvider = this.onHelpClick;
        }
        ValueProvider<UnitValue> howItWorksProvider = null;
        if (manualSections != null) {
            // The click passes exactly the sections computed here, captured at this point.
            howItWorksProvider = () -> {
                onHowItWorksClick.invoke(manualSections);
                return UnitValue.INSTANCE;
            };
        }
        submitItems(CollectionUtilsKt.plusIf(emptyMutableList, hasActions, new ActionsSection.ActionsItem(valueProvider, howItWorksProvider)));
    }
}
