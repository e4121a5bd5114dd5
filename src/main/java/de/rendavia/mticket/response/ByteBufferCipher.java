/*
 * Declares a ByteBuffer cipher: processHeader takes a header with its chunk type, and
 * processSegment writes a segment of input data into an output buffer.
 */
package de.rendavia.mticket.response;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public interface ByteBufferCipher {
    public void processHeader(ByteBuffer inBuffer, byte[] chunkType) throws GeneralSecurityException;

    public void processSegment(ByteBuffer inBuffer, int dataLength,
            boolean isMultipartLastSegment, ByteBuffer outBuffer) throws GeneralSecurityException;
}
