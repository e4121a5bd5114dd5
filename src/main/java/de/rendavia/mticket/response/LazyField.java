package de.rendavia.mticket.response;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

/**
 * This class encapsulates a field of a message.  The field's value may be either in the form of
 * a {@link ByteString} or as a parsed value, or both, depending on what has
 * been called so far.
 */
public class LazyField {
    /**
     * Set to true only by replaceValue. It decides whether getSerializedSize measures value or
     * bytes.
     */
    private volatile boolean valueSet;
    protected volatile MessageLite value;
    private ExtensionRegistryLite extensionRegistry;
    private ByteString bytes;


    /** Makes sure that {@link #value} is set. */
    protected void ensureValue(MessageLite defaultValueVal) {
        // Fast path without locking. Because value is volatile, a value published by another
        // thread is seen here.
        if (value != null) {
            return;
        }
        synchronized (this) {
            // Checks again under the lock so that concurrent callers parse the bytes at most once.
            if (value != null) {
                return;
            }
            try {
                if (bytes != null) {
                    // Parses with the default instance's parser and the stored extension registry.
                    MessageLite parsedValue = (MessageLite) defaultValueVal.getParserForType().c(bytes, extensionRegistry);
                    value = parsedValue;
                } else {
                    value = defaultValueVal;
                }
            } catch (IOException ignored) {
                // A parse failure leaves the value unset.
            }
        }
    }

    /** Gets the serialized size. */
    public int getSerializedSize() {
        if (valueSet || bytes == null) {
            return value.getSerializedSize();
        } else {
            return bytes.size();
        }
    }

    /**
     * Gets the value, ensuring that it is parsed.  If the field has been set to a different value,
     * that value will be returned instead.
     */
    public MessageLite getValue(MessageLite defaultValue) {
        ensureValue(defaultValue);
        // Is null if parsing failed, because a failed parse leaves value unset.
        return value;
    }

    /**
     * Replaces the underlying value in this field.  This will overwrite any previous value.
     * If this is done before {@link #value} is parsed, then the value to
     * parse will be discarded.
     *
     * @return the old value, possibly {@code null}.
     */
    public MessageLite replaceValue(MessageLite value) {
        MessageLite previous = this.value;
        this.value = value;
        // Dropping the bytes makes the new value the only source for later reads.
        this.bytes = null;
        valueSet = true;
        return previous;
    }

}
