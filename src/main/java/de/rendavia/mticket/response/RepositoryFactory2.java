/*
 * Supplies a MessageHandler by taking a notifier from the injected provider and passing it to
 * MessageHandlerModule. get asks the provider again on every call.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class RepositoryFactory2 implements TrackableResult<MessageHandler> {
    private final Provider<SharingBookingNotifier> provider;

    public RepositoryFactory2(Provider<SharingBookingNotifier> provider) {
        this.provider = provider;
    }

    public static RepositoryFactory2 create(Provider<SharingBookingNotifier> provider) {
        return new RepositoryFactory2(provider);
    }

    public static MessageHandler provide(SharingBookingNotifier sharingBookingNotifier) {
        // A null result from the module fails here rather than being handed to callers.
        return Preconditions.checkNotNullFromProvides(MessageHandlerModule.INSTANCE.provideMessageHandler(sharingBookingNotifier));
    }

    @Override // de.rendavia.mticket.response.TrackableResult
    public MessageHandler get() {
        return provide(this.provider.get());
    }
}
