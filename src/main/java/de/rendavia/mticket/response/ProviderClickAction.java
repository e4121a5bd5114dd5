package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;

/**
 * Deferred click that passes the captured provider to the callback.
 */
final class ProviderClickAction extends Lambda implements ValueProvider {
    final Function1<Provider, UnitValue> onProviderClick;
    final Provider provider;

    @Override
    public Object invoke() {
        this.onClick();
        return UnitValue.INSTANCE;
    }

    public final void onClick() {
        this.onProviderClick.invoke(this.provider);
    }

    ProviderClickAction(Function1<? super Provider, UnitValue> onProviderClick, Provider provider) {
        super(0);
        // Narrowing the wildcard type is harmless because the callback only consumes providers.
        this.onProviderClick = (Function1<Provider, UnitValue>) onProviderClick;
        this.provider = provider;
    }
}
