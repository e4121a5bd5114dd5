package de.rendavia.mticket.response;

import java.util.Arrays;

/**
 * Holds a byte array and passes its first 25 bytes to the base class.
 */
final class TruncatedKey extends ByteKeyBase {
    private final byte[] bytes;

    TruncatedKey(final byte[] bytes) {
        // Throws if bytes is shorter than 25, because copyOfRange pads only when the end is beyond
        // the length. The full array is kept without copying.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    final byte[] getFullBytes() {
        return bytes;
    }
}
