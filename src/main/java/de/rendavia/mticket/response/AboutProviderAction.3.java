package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;

/**
 * Click action for the about row, passing the provider's id to the presenter's about callback.
 */
final class AboutProviderAction extends LambdaBase implements Function0<UnitValue> {
    final RentalBookingPresenter presenter;
    final Provider                              provider;

    @Override
    public UnitValue invoke() {
        openAboutProvider();
        return UnitValue.INSTANCE;
    }

    public final void openAboutProvider() {
        RentalBookingPresenter.getOnAboutProviderClick( this.presenter ).invoke( this.provider.getId() );
    }

    AboutProviderAction(RentalBookingPresenter rentalBookingPresenter, Provider provider) {
        // Arity 0 for the no-argument invoke.
        super( 0 );
        this.presenter = rentalBookingPresenter;
        this.provider = provider;
    }
}
