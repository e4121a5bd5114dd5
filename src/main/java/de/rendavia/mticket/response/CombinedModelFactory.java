/*
 * Injection factory for CombinedModel. get pulls a PrimaryInput and a SecondaryInput from their
 * providers and passes them to createInstance, which can also be called directly with ready-made
 * inputs.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class CombinedModelFactory implements TrackableResult<CombinedModel> {
    private final Provider<PrimaryInput> primaryInputProvider;
    private final Provider<SecondaryInput> secondaryInputProvider;

    public CombinedModelFactory(Provider<PrimaryInput> primaryInputProvider, Provider<SecondaryInput> secondaryInputProvider) {
        this.primaryInputProvider = primaryInputProvider;
        this.secondaryInputProvider = secondaryInputProvider;
    }

    public static CombinedModelFactory create(Provider<PrimaryInput> primaryInputProvider, Provider<SecondaryInput> secondaryInputProvider) {
        return new CombinedModelFactory(primaryInputProvider, secondaryInputProvider);
    }

    public static CombinedModel createInstance(PrimaryInput primaryInput, SecondaryInput secondaryInput) {
        return new CombinedModel(primaryInput, secondaryInput);
    }

    /**
     * Both providers are queried on every call, so whether the inputs are shared between models
     * depends on how those providers are scoped.
     */
    @Override
    public CombinedModel get() {
        return createInstance(primaryInputProvider.get(), secondaryInputProvider.get());
    }
}
