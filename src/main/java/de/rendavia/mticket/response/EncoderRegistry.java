/*
 * Registers ObjectSerializer, ProtoMessage and LegacyMessage against their encoders on the
 * registrar passed in. The singleton holds no state, so configure only adds these three pairings.
 */
package de.rendavia.mticket.response;

public final class EncoderRegistry implements EncoderConfigurator {
    public static final EncoderConfigurator INSTANCE = new EncoderRegistry();

    private EncoderRegistry() {
    }

    @Override
    public final void configure(TypedListenerRegistrar<?> typedListenerRegistrar) {
        typedListenerRegistrar.addTypedListener(ObjectSerializer.class, MessagingClientEventEncoder2.INSTANCE);
        typedListenerRegistrar.addTypedListener(ProtoMessage.class, MessagingClientEventEncoder.INSTANCE);
        typedListenerRegistrar.addTypedListener(LegacyMessage.class, LegacyEncoder.INSTANCE);
    }
}
