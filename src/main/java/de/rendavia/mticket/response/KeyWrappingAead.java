/*
 * Envelope-encrypts data for one key type. encrypt gets a data key from PrimitiveRegistry for
 * keysetHandle, encrypts that key with wrappingAead, and encrypts the payload with a primitive
 * built from the data key. It then packs both results into one length-prefixed array. decrypt
 * reverses this: it reads the prefix, unwraps the data key with wrappingAead and rebuilds the
 * payload primitive from it. The two methods share only this byte layout and the two fields, so
 * any change to packWithLength has to be mirrored in decrypt.
 */
package de.rendavia.mticket.response;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import com.google.crypto.tink.KeysetHandle;

public final class KeyWrappingAead implements Primitive {
    private static final byte[] EMPTY_BYTES = new byte[0];
    private final KeysetHandle keysetHandle;
    private final Primitive wrappingAead;

    public KeyWrappingAead(KeysetHandle keysetHandle, Primitive wrappingAead) {
        this.keysetHandle = keysetHandle;
        this.wrappingAead = wrappingAead;
    }

    // Layout: 4-byte length of the wrapped key, the wrapped key, then the encrypted data.
    private byte[] packWithLength(byte[] wrappedKey, byte[] encryptedData) {
        // For example, a 3-byte wrapped key and 10 bytes of data give a 17-byte array whose first
        // four bytes hold 3, written big-endian as ByteBuffer does by default.
        ByteBuffer dst = ByteBuffer.allocate(wrappedKey.length + 4 + encryptedData.length);
        dst.putInt(wrappedKey.length);
        dst.put(wrappedKey);
        dst.put(encryptedData);
        return dst.array();
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // The data key is serialized to bytes so that the same value can be wrapped and also used
        // to build the payload primitive.
        byte[] dataKey = PrimitiveRegistry.newKey(this.keysetHandle).toByteArray();
        // The caller's associatedData is not passed here, so it authenticates only the payload and
        // not the wrapped key.
        byte[] wrappedKey = this.wrappingAead.encrypt(dataKey, EMPTY_BYTES);
        byte[] encryptedPayload = PrimitiveRegistry.getPrimitive(this.keysetHandle.getTypeUrl(), dataKey, Primitive.class).encrypt(plaintext, associatedData);
        return packWithLength(wrappedKey, encryptedPayload);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(ciphertext);
            int wrappedDataKeyLen = buffer.getInt();
            // Rejects a zero or negative length, and any length larger than the bytes after the
            // prefix. With the 17-byte example the length 3 passes because 3 <= 13, and the
            // remaining 10 bytes become encryptedData.
            if (wrappedDataKeyLen > 0 && wrappedDataKeyLen <= ciphertext.length - 4) {
                byte[] wrappedDataKey = new byte[wrappedDataKeyLen];
                buffer.get(wrappedDataKey, 0, wrappedDataKeyLen);
                byte[] encryptedData = new byte[buffer.remaining()];
                buffer.get(encryptedData, 0, buffer.remaining());
                byte[] dataKey = this.wrappingAead.decrypt(wrappedDataKey, EMPTY_BYTES);
                return PrimitiveRegistry.getPrimitive(this.keysetHandle.getTypeUrl(), dataKey, Primitive.class).decrypt(encryptedData, associatedData);
            }
            throw new GeneralSecurityException("invalid ciphertext");
        } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
            throw new GeneralSecurityException("invalid ciphertext", e);
        }
    }
}
