/*
 * A CipherBase whose createCipher hook returns a BlockCipherImpl made from the given key and int.
 */
package de.rendavia.mticket.response;

import java.security.InvalidKeyException;

public final class SecretKeyCipher extends CipherBase {
    public SecretKeyCipher(byte[] key) throws InvalidKeyException {
        super(key);
    }

    @Override
    BlockCipher createCipher(byte[] key, int i) throws InvalidKeyException {
        return new BlockCipherImpl(key, i);
    }
}
