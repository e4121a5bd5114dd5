/*
 * Encodes objects to bytes with one shared serializer, configured from EncoderRegistry once when
 * the class is loaded.
 */
package de.rendavia.mticket.response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class ObjectSerializer {
    private static final SerializerConfig serializer;

    static {
        RegistryBuilder registryBuilder = new RegistryBuilder();
        EncoderRegistry.INSTANCE.configure(registryBuilder);
        serializer = registryBuilder.build();
    }

    private ObjectSerializer() {}

    /**
     * Writes into an in-memory buffer and returns the bytes written so far; an IOException is
     * swallowed, so a failed write can return partial or empty output.
     */
    public static byte[] serialize(Object element) {
        SerializerConfig serializer_Config = serializer;
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            serializer_Config.write(element, baos);
        } catch (IOException ignored) {
            // writing into an in-memory stream; failures are ignored
        }
        return baos.toByteArray();
    }

    public abstract ProtoMessage createConfig();
}
