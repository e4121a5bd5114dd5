/*
 * Primitive wrapper that combines a PrimitiveSet of CryptoKeys into one CryptoKey. register hands
 * an instance to PrimitiveRegistry, and createPrimitive wraps a given set. Encryption always uses
 * the primary entry and prepends its identifier. Decryption first tries the entries whose
 * identifier matches the leading five bytes, then every raw entry on the whole input, and fails
 * only when every attempt has failed.
 */
package de.rendavia.mticket.response;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;
import com.google.crypto.tink.PrimitiveSet;

public class PrimitiveKeyManager implements PrimitiveFactory<CryptoKey, CryptoKey> {
    private static final Logger logger = Logger.getLogger(PrimitiveKeyManager.class.getName());

    PrimitiveKeyManager() {
    }

    public static void register() throws GeneralSecurityException {
        PrimitiveRegistry.registerPrimitiveWrapper(new PrimitiveKeyManager());
    }

    @Override
    public Class<CryptoKey> getInputPrimitiveClass() {
        return CryptoKey.class;
    }

    @Override
    public Class<CryptoKey> getPrimitiveClass() {
        return CryptoKey.class;
    }

    @Override
    public CryptoKey createPrimitive(PrimitiveSet<CryptoKey> primitiveSet) throws GeneralSecurityException {
        return new WrappedPrimitive(primitiveSet);
    }

    private static class WrappedPrimitive implements CryptoKey {
        private final PrimitiveSet<CryptoKey> primitiveSet;

        @Override
        public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            // The output is the primary identifier's bytes followed by the inner ciphertext, so
            // decrypt can later choose a key by looking at the prefix.
            return ByteUtil.concat(this.primitiveSet.getPrimary().getIdentifier(), this.primitiveSet.getPrimary().getPrimitive().encrypt(plaintext, associatedData));
        }

        private WrappedPrimitive(PrimitiveSet<CryptoKey> primitiveSet) {
            this.primitiveSet = primitiveSet;
        }

        @Override
        public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
            // The first five bytes identify the key that produced the ciphertext.
            if (ciphertext.length > 5) {
                byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
                // For a 45-byte input, the prefix is bytes 0 to 4 and the remaining 40 bytes go to
                // the matching keys.
                byte[] rawCiphertext = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                // Several entries may share a prefix. Each one is tried in turn, and a failure is
                // logged and the loop moves on rather than throwing.
                for (PrimitiveSet.Entry<CryptoKey> entry : this.primitiveSet.getPrimitive(prefix)) {
                    try {
                        return entry.getPrimitive().decrypt(rawCiphertext, associatedData);
                    } catch (GeneralSecurityException e) {
                        PrimitiveKeyManager.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                    }
                }
            }
            // Raw entries receive the full input, including any bytes that looked like a prefix.
            // This path is also the only one used for inputs of five bytes or fewer.
            for (PrimitiveSet.Entry<CryptoKey> entry2 : this.primitiveSet.getRawPrimitives()) {
                try {
                    return entry2.getPrimitive().decrypt(ciphertext, associatedData);
                } catch (GeneralSecurityException ignored) {
                }
            }
            // Reached only after every matching and raw entry has failed; none of the individual
            // errors is attached.
            throw new GeneralSecurityException("decryption failed");
        }
    }
}
