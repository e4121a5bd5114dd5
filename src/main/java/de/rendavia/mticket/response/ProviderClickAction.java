package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that binds one provider to a click callback. Calling it passes that
 * provider to the callback and returns Unit.
 */
final class ProviderClickAction extends Lambda implements Function0 {
    final Function1<Provider, Unit> onProviderClick;
    final Provider provider;

    @Override
    public Object invoke() {
        this.onClick();
        return Unit.INSTANCE;
    }

    public final void onClick() {
        this.onProviderClick.invoke(this.provider);
    }

    ProviderClickAction(Function1<? super Provider, Unit> onProviderClick, Provider provider) {
        super(0);
        // The cast only narrows the declared wildcard type; the same callback object is stored.
        this.onProviderClick = (Function1<Provider, Unit>) onProviderClick;
        this.provider = provider;
    }
}
