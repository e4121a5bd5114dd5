/*
 * Immutable bundle of two ByteBuffers with offset, limit and length as longs; it only stores them
 * and adds no checks or behaviour.
 */
package de.rendavia.mticket.response;

import java.nio.ByteBuffer;

final class BufferRegion {
    final ByteBuffer buffer;
    final ByteBuffer dataBuffer;
    final long length;
    final long limit;
    final long offset;

    BufferRegion(ByteBuffer buffer, long offset, long limit, long length, ByteBuffer dataBuffer) {
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
        this.limit = limit;
        this.dataBuffer = dataBuffer;
    }
}
