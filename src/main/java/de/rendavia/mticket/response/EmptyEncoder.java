/*
 * Provides a Glide Encoder that never writes anything: encode returns false without touching the
 * output stream.
 */
package de.rendavia.mticket.response;

import java.io.OutputStream;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;

public class EmptyEncoder<T> implements Encoder<T> {
    private static final EmptyEncoder<?> INSTANCE = new EmptyEncoder<>();

    /**
     * Returns the one shared instance for any T; the unchecked cast holds because the encoder
     * never uses its type.
     */
    public static <T> EmptyEncoder<T> empty() {
        return (EmptyEncoder<T>) INSTANCE;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public boolean encode(Resource<T> stream, OutputStream outputStream) {
        return false;
    }
}
