/*
 * Authenticated encryption: the plaintext is encrypted with a cipher primitive, then a MAC is
 * computed over the associated data, the ciphertext and the associated data's bit length. The
 * output is the ciphertext followed by the tag. decrypt splits the tag off the end using tagLength
 * and rebuilds the same MAC input. It calls the cipher's decrypt only after verifyMac returns.
 */
package de.rendavia.mticket.response;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class EncryptThenMacCipher implements CryptoKey {

    private final CipherPrimitive cipher;

    private final Mac2 mac;

    private final int tagLength;

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] ciphertext = this.cipher.encrypt(plaintext);
        // Null associated data is treated as empty in both directions, so encrypt and decrypt
        // build the same MAC input.
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        // MAC input: associated data, ciphertext and the associated data length in bits
        byte[] macedData = ByteUtil.concat(associatedData, ciphertext, Arrays.copyOf(ByteBuffer.allocate(8).putLong(associatedData.length * 8L).array(), 8));
        return ByteUtil.concat(ciphertext, this.mac.computeMac(macedData));
    }

    @Override
    public byte[] decrypt(byte[] ciphertextAndTag, byte[] associatedData) throws GeneralSecurityException {
        // Input exactly tagLength bytes long passes this check and leaves an empty ciphertext.
        if (ciphertextAndTag.length < this.tagLength) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] ciphertext = Arrays.copyOfRange(ciphertextAndTag, 0, ciphertextAndTag.length - this.tagLength);
        byte[] tag = Arrays.copyOfRange(ciphertextAndTag, ciphertextAndTag.length - this.tagLength, ciphertextAndTag.length);
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        byte[] macedData = ByteUtil.concat(associatedData, ciphertext, Arrays.copyOf(ByteBuffer.allocate(8).putLong(associatedData.length * 8L).array(), 8));
        this.mac.verifyMac(tag, macedData);
        return this.cipher.decrypt(ciphertext);
    }

    public EncryptThenMacCipher(CipherPrimitive cipher, Mac2 mac, int tagLength) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagLength = tagLength;
    }
}
