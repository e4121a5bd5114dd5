/*
 * Wraps a MacEngine so that every tag is computed at one fixed length. The constructor rejects
 * lengths under 10 bytes and makes one trial call, so an engine that cannot produce that length
 * fails at construction. verifyTag recomputes the tag and throws when ByteUtil.equal reports a
 * mismatch.
 */
package de.rendavia.mticket.response;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Adapts arbitrary MAC primitive to handle truncated output.
 */
public class TruncatedMac implements Mac2 {
    private final MacEngine engine;
    private final int tagSize;

    public TruncatedMac(MacEngine engine, int tagSize) throws GeneralSecurityException {
        this.engine = engine;
        this.tagSize = tagSize;
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // The result is discarded; only exceptions thrown by the engine matter here.
        engine.compute(new byte[0], tagSize);
    }

    @Override
    public byte[] computeTag(byte[] data) throws GeneralSecurityException {
        return engine.compute(data, tagSize);
    }

    @Override
    public void verifyTag(byte[] tag, byte[] data) throws GeneralSecurityException {
        if (!ByteUtil.equal(computeTag(data), tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }
}
