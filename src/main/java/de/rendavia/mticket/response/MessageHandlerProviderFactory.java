package de.rendavia.mticket.response;

public final class MessageHandlerProviderFactory implements TrackableResult<MessageHandler> {
    private final DependencyProvider<PushMessageHandler> provider;

    public MessageHandlerProviderFactory(DependencyProvider<PushMessageHandler> provider2) {
        this.provider = provider2;
    }

    public static MessageHandlerProviderFactory create(DependencyProvider<PushMessageHandler> provider2) {
        return new MessageHandlerProviderFactory(provider2);
    }

    public static MessageHandler provideModel(PushMessageHandler handler) {
        return ProvidesPreconditions.checkNotNullProvided(MessageHandlerFactory.Companion.create(handler));
    }

    @Override
    public MessageHandler get() {
        return provideModel(this.provider.get());
    }
}
