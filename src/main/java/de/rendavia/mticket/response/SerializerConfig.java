package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Configuration object which can be used to write POJOs into a {@link java.io.OutputStream}.
 */
public final class SerializerConfig {

    private final Map<Class<?>, Encoder<?>> encoders;
    private final Map<Class<?>, ObjectWriter<?>> objectWriters;
    private final Encoder<Object> fallbackEncoder;

    /**
     * Writes a plain old Java object to the specified {@link java.io.OutputStream}.
     * @param data The Java object to serialize into memory.
     * @param outputStream The OutputStream to write the serialized data to.
     * @throws IOException If problem found while writing.
     */
    public final void write(@NonNull Object data, @NonNull OutputStream outputStream)
            throws IOException {
        // A new writer is built on every call, so no writing state carries over between calls. The
        // encoder maps and fallback encoder are shared by all of them.
        new SerializingWriter(outputStream, encoders, objectWriters, fallbackEncoder)
                .writeValue(data);
    }

    SerializerConfig(Map<Class<?>, Encoder<?>> encoders,
            Map<Class<?>, ObjectWriter<?>> objectWriters,
            Encoder<Object> fallbackEncoder) {
        this.encoders = encoders;
        this.objectWriters = objectWriters;
        this.fallbackEncoder = fallbackEncoder;
    }

}
