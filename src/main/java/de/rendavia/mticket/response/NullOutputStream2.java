/*
 * OutputStream that discards every byte written to it. The array writes still throw
 * NullPointerException on a null buffer, and they ignore offset and length.
 */
package de.rendavia.mticket.response;

import java.io.OutputStream;
import java.util.Objects;

final class NullOutputStream2 extends OutputStream {
    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override
    public final void write(int value) {
    }

    @Override
    public final void write(byte[] buffer) {
        Objects.requireNonNull(buffer);
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) {
        Objects.requireNonNull(buffer);
    }
}
