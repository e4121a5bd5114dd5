package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;

final class ProviderIdSelector extends LambdaBase<CharSequence> implements Function1<Provider, CharSequence> {
    public static final ProviderIdSelector instance = new ProviderIdSelector();

    @Override
    public final CharSequence invoke(Provider it) {
        Intrinsics.checkNotNullParameter(it, "");
        return it.getId();
    }

    ProviderIdSelector() {
        super(1);
    }
}
