/*
 * Declares a byte sink that is also a java.nio WritableByteChannel, so one object accepts both
 * channel writes and typed writes. Most write methods return the ByteSink itself so calls can be
 * chained. writeAll returns a long, and buffer() exposes an okio Buffer.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;
import okio.ByteString;
import okio.Source;
import okio.Buffer;

public interface ByteSink extends Sink, WritableByteChannel {
    Buffer buffer();

    ByteSink emit() throws IOException;

    @Override
    void flush() throws IOException;

    /**
     * offset and byteCount select a slice of source, whereas writeBytes takes the whole array.
     */
    ByteSink write(byte[] source, int offset, int byteCount) throws IOException;

    long writeAll(Source source) throws IOException;

    ByteSink writeByte(int b) throws IOException;

    ByteSink writeBytes(byte[] source) throws IOException;

    ByteSink writeByteString(ByteString byteString) throws IOException;

    ByteSink writeDecimalLong(long v) throws IOException;

    ByteSink writeInt(int i) throws IOException;

    ByteSink writeLong(long v) throws IOException;

    ByteSink writeShort(int s) throws IOException;

    ByteSink writeUtf8(String string) throws IOException;

    ByteSink writeUtf8Range(String string, int beginIndex, int endIndex) throws IOException;
}
