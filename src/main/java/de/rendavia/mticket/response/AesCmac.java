/*
 * Computes an AES-based CMAC over a byte array, truncated to at most 16 bytes. The constructor
 * checks the key length, builds the key and derives both subkeys. Every later calculateMac call
 * reuses those subkeys with a fresh cipher per call.
 */
package de.rendavia.mticket.response;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmac implements MacEngine {
    private final SecretKey key;
    private byte[] subkey1;
    private byte[] subkey2;

    public AesCmac(byte[] keyBytes) throws GeneralSecurityException {
        KeyValidator.validateAesKeySize(keyBytes.length);
        this.key = new SecretKeySpec(keyBytes, "AES");
        generateSubkeys();
    }

    private static Cipher newCipher() throws GeneralSecurityException {
        return qp0.a_5.a("AES/ECB/NoPadding");
    }

    /**
     * The second subkey is the first one doubled again, so the order of these two steps matters.
     */
    private void generateSubkeys() throws GeneralSecurityException {
        Cipher cipher = newCipher();
        cipher.init(1, this.key);
        byte[] encryptedZeroBlock = cipher.doFinal(new byte[16]);
        this.subkey1 = CmacBlocks.doubleBlock(encryptedZeroBlock);
        this.subkey2 = CmacBlocks.doubleBlock(this.subkey1);
    }

    @Override
    public byte[] calculateMac(byte[] data, int outputLength) throws GeneralSecurityException {
        if (outputLength <= 16) {
            Cipher cipher = newCipher();
            cipher.init(1, this.key);
            // The block count is rounded up but is at least one. For example, 20 bytes give 2
            // blocks with a 4-byte tail, and empty data gives 1 block that is padded.
            int max = Math.max(1, (int) Math.ceil(data.length / 16.0d));
            byte[] lastPartialBlock = Arrays.copyOfRange(data, (max - 1) * 16, data.length);
            // A complete last block is mixed with the first subkey, a partial one is padded and mixed with the second.
            byte[] lastBlock = (max * 16 == data.length ? ByteArrays.xorAt(data, (max - 1) * 16, this.subkey1, 0, 16) : ByteArrays.xor(CmacBlocks.pad(lastPartialBlock), this.subkey2));
            byte[] state = new byte[16];
            // Every block except the last is chained: it is xored into the running state, then
            // encrypted.
            for (int blockIndex = 0; blockIndex < max - 1; blockIndex++) {
                state = cipher.doFinal(ByteArrays.xorAt(state, 0, data, blockIndex * 16, 16));
            }
            byte[] mac = cipher.doFinal(ByteArrays.xor(lastBlock, state));
            // The tag is the first outputLength bytes of the final encrypted block.
            return Arrays.copyOf(mac, outputLength);
        }
        throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
    }
}
