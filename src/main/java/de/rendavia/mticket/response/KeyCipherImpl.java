/*
 * Keyed cipher over CipherBase whose createCipher override builds a CipherImpl from the key bytes
 * and block size it receives.
 */
package de.rendavia.mticket.response;

import java.security.InvalidKeyException;

public final class KeyCipherImpl extends CipherBase {

    public KeyCipherImpl(byte[] byteKey) throws InvalidKeyException {
        super(byteKey);
    }

    @Override
    BlockCipher createCipher(byte[] byteKey, int blockSize) throws InvalidKeyException {
        return new CipherImpl(byteKey, blockSize);
    }
}
