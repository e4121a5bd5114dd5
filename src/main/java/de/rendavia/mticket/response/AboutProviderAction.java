package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;

/**
 * Click action for the about row; it forwards the provider id to the controller's about callback.
 */
final class AboutProviderAction extends LambdaBase implements ValueProvider {
    final ProviderDetailsController controller;

    final Provider provider;

    @Override
    public Object invoke() {
        invokeAboutProvider();
        return UnitValue.INSTANCE;
    }

    public final void invokeAboutProvider() {
        ProviderDetailsController.getAboutProviderClick(controller).invoke(provider.getId());
    }

    AboutProviderAction(ProviderDetailsController controller, Provider provider) {
        super(0);
        this.controller = controller;
        this.provider = provider;
    }
}
