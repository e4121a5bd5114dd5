package de.rendavia.mticket.response;

public final class KeysetMessage extends com.google.crypto.tink.shaded.protobuf.z<KeysetMessage, KeysetMessage.KeysetMessageBuilder> implements KeysetSource {
    private static final KeysetMessage DEFAULT_INSTANCE;
    private static volatile com.google.crypto.tink.shaded.protobuf.y0<KeysetMessage> PARSER;

    static {
        KeysetMessage keysetMessage = new KeysetMessage();
        DEFAULT_INSTANCE = keysetMessage;
        com.google.crypto.tink.shaded.protobuf.z.L(KeysetMessage.class, keysetMessage);
    }

    private KeysetMessage() {
    }

    public static KeysetMessage parseFrom(com.google.crypto.tink.shaded.protobuf.i data, com.google.crypto.tink.shaded.protobuf.q registry) throws com.google.crypto.tink.shaded.protobuf.c0 {
        return com.google.crypto.tink.shaded.protobuf.z.G(DEFAULT_INSTANCE, data, registry);
    }

    public static final class KeysetMessageBuilder extends com.google.crypto.tink.shaded.protobuf.z.a<KeysetMessage, KeysetMessageBuilder> implements KeysetSource {
        private KeysetMessageBuilder() {
            super(KeysetMessage.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object v(com.google.crypto.tink.shaded.protobuf.z.f method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeysetMessage();
            case NEW_BUILDER:
                return new KeysetMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.crypto.tink.shaded.protobuf.z.F(DEFAULT_INSTANCE, "\u0000\u0000", (Object[]) null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.crypto.tink.shaded.protobuf.y0<KeysetMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (KeysetMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.z.b<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
