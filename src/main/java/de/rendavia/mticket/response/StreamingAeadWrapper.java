/*
 * Implements Tink's StreamingAead over a PrimitiveSet of streaming primitives. Encryption always
 * uses the primary entry's primitive. Decryption passes the whole set, the input stream and the
 * associated data to DecryptingInputStream. The constructor refuses a set without a primary, which
 * newEncryptingStream relies on.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.StreamingAead;

final class StreamingAeadWrapper implements StreamingAead {
    PrimitiveSet<StreamingAead> primitiveSet;

    public StreamingAeadWrapper(PrimitiveSet<StreamingAead> primitiveSet) throws GeneralSecurityException {
        // The primary is checked once here, so newEncryptingStream can dereference it without its
        // own check.
        if (primitiveSet.getPrimary() != null) {
            this.primitiveSet = primitiveSet;
            return;
        }
        throw new GeneralSecurityException("Missing primary primitive.");
    }

    @Override
    public InputStream newDecryptingStream(InputStream inputStream, byte[] bytes) throws GeneralSecurityException, IOException {
        // The same byte array is passed to the decrypting stream as associated data; it must match
        // the value used when encrypting.
        return new DecryptingInputStream(this.primitiveSet, inputStream, bytes);
    }

    @Override
    public OutputStream newEncryptingStream(OutputStream outputStream, byte[] bytes) throws GeneralSecurityException, IOException {
        return this.primitiveSet.getPrimary().getPrimitive().newEncryptingStream(outputStream, bytes);
    }
}
