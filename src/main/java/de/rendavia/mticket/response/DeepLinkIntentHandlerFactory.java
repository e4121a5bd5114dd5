/*
 * Builds a new DeepLinkIntentHandler on every get, taking its CompositeNavigator from the provider
 * at that moment.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;

public final class DeepLinkIntentHandlerFactory implements TrackableResult<DeepLinkIntentHandler> {
    private final Provider<CompositeNavigator> provider;

    public DeepLinkIntentHandlerFactory(Provider<CompositeNavigator> provider2) {
        this.provider = provider2;
    }

    public static DeepLinkIntentHandlerFactory create(Provider<CompositeNavigator> provider2) {
        return new DeepLinkIntentHandlerFactory(provider2);
    }

    public static DeepLinkIntentHandler newInstance(CompositeNavigator compositeNavigator) {
        return new DeepLinkIntentHandler(compositeNavigator);
    }

    @Override
    public DeepLinkIntentHandler get() {
        // The provider is queried on each call, so no navigator is cached between calls.
        return newInstance(this.provider.get());
    }
}
