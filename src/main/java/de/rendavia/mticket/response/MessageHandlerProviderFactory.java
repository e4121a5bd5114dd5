/*
 * Factory that produces a MessageHandler on each get() by pulling a PushMessageHandler from its
 * provider and passing it through MessageHandlerModule.INSTANCE.providePushMessageHandler.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MessageHandlerProviderFactory implements TrackableResult<MessageHandler> {
    private final Provider<PushMessageHandler> provider;

    public MessageHandlerProviderFactory(Provider<PushMessageHandler> provider2) {
        this.provider = provider2;
    }

    public static MessageHandlerProviderFactory create(Provider<PushMessageHandler> provider2) {
        return new MessageHandlerProviderFactory(provider2);
    }

    public static MessageHandler provideModel(PushMessageHandler handler) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive a null handler.
        return Preconditions.checkNotNullFromProvides(MessageHandlerModule.INSTANCE.providePushMessageHandler(handler));
    }

    @Override
    public MessageHandler get() {
        return provideModel(this.provider.get());
    }
}
