package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click action for the about row; it forwards the provider id to the about callback of the screen
 * that built the row: the controller's, the mapper's or the presenter's. Exactly one of the three
 * is set.
 */
final class AboutProviderAction extends Lambda<Unit> implements Function0<Unit> {
    final ProviderDetailsController controller;

    final ProviderDetailsMapper $mapper;

    final RentalBookingPresenter presenter;

    final Provider provider;

    @Override
    public Unit invoke() {
        if (controller != null) {
            invokeAboutProvider();
        } else if ($mapper != null) {
            invoke2();
        } else {
            openAboutProvider();
        }
        return Unit.INSTANCE;
    }

    public final void invokeAboutProvider() {
        ProviderDetailsController.getAboutProviderClick(controller).invoke(provider.getId());
    }

    /** On click, reports the provider id to the mapper's about-provider callback. */
    public void invoke2() {
        ProviderDetailsMapper.accessOnAboutProviderClick(this.$mapper).invoke(this.provider.getId());
    }

    /** Passes the provider's id to the presenter's about callback. */
    public final void openAboutProvider() {
        RentalBookingPresenter.getOnAboutProviderClick( this.presenter ).invoke( this.provider.getId() );
    }

    AboutProviderAction(ProviderDetailsController controller, Provider provider) {
        super(0);
        this.controller = controller;
        this.$mapper = null;
        this.presenter = null;
        this.provider = provider;
    }

    AboutProviderAction(ProviderDetailsMapper mapper, Provider provider) {
        super(0);
        this.controller = null;
        this.$mapper = mapper;
        this.presenter = null;
        this.provider = provider;
    }

    AboutProviderAction(RentalBookingPresenter rentalBookingPresenter, Provider provider) {
        // Arity 0 for the no-argument invoke.
        super( 0 );
        this.controller = null;
        this.$mapper = null;
        this.presenter = rentalBookingPresenter;
        this.provider = provider;
    }
}
