package de.rendavia.mticket.response;

import java.io.IOException;

/**
 * Writes a value of type T into an encoding context, such as the fields of an object being
 * serialized.
 */
public interface Encoder<T> {
    void encode(Object value, Object context) throws IOException;
}
