/*
 * Declares a readable byte source that extends both Okio's Source and NIO's ReadableByteChannel,
 * so one object can serve Okio-style code and channel-based code. Beyond the inherited reads, it
 * adds reads of a single byte, a short and an int, plus a set of further operations that take byte
 * counts, ByteStrings, Options, a Charset or a Sink. Nearly every declared operation may throw
 * IOException.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.ByteString;
import okio.Source;
import okio.Buffer;
import okio.Options;

/** A [Source] that is read through a buffer. */
public interface BufferedSource extends Source, ReadableByteChannel {
    long M() throws IOException;

    int O(Options options) throws IOException;

    boolean Q(long offset, ByteString byteString) throws IOException;

    String W() throws IOException;

    long X(Sink sink) throws IOException;

    void Y(long byteCount) throws IOException;

    byte[] Z() throws IOException;

    Buffer b();

    BufferedSource b0();

    boolean c0(long byteCount) throws IOException;

    byte[] e0(long byteCount) throws IOException;

    long f() throws IOException;

    String f0(Charset charset) throws IOException;

    long g0(ByteString byteString) throws IOException;

    InputStream h();

    ByteString l0(long byteCount) throws IOException;

    String r(long byteCount) throws IOException;

    byte readByte() throws IOException;

    int readInt() throws IOException;

    short readShort() throws IOException;

    boolean u() throws IOException;

    long v(ByteString byteString) throws IOException;

    void z(long byteCount) throws IOException;
}
