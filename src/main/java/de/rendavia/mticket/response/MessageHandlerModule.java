package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Hands each message handler on as a MessageHandler, for the set of handlers that push messages go through.
 */
@StabilityInferred(parameters = 0)
public final class MessageHandlerModule {
    public static final MessageHandlerModule INSTANCE = new MessageHandlerModule();

    private MessageHandlerModule() {
    }

    public final MessageHandler provideMessageHandler(SharingBookingNotifier handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        return handler;
    }

    public final MessageHandler providePushMessageHandler(PushMessageHandler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        return handler;
    }
}
