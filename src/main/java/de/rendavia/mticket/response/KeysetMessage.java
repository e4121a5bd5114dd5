package de.rendavia.mticket.response;

public final class KeysetMessage extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<KeysetMessage, KeysetMessage.KeysetMessageBuilder> implements KeysetSource {
    private static final KeysetMessage DEFAULT_INSTANCE;
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<KeysetMessage> PARSER;

    static {
        KeysetMessage keysetMessage = new KeysetMessage();
        DEFAULT_INSTANCE = keysetMessage;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(KeysetMessage.class, keysetMessage);
    }

    private KeysetMessage() {
    }

    public static KeysetMessage parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite registry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static final class KeysetMessageBuilder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<KeysetMessage, KeysetMessageBuilder> implements KeysetSource {
        private KeysetMessageBuilder() {
            super(KeysetMessage.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeysetMessage();
            case NEW_BUILDER:
                return new KeysetMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[]) null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.crypto.tink.shaded.protobuf.Parser<KeysetMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (KeysetMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
