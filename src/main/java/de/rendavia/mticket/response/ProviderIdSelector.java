/*
 * Stateless function that maps a provider to its id. The presenter uses it to join provider ids
 * into a string.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProviderIdSelector extends Lambda<CharSequence> implements Function1<Provider, CharSequence> {
    /**
     * A single shared instance is enough because the function holds no state.
     */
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
