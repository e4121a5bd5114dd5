package de.rendavia.mticket.response;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import com.google.crypto.tink.subtle.EngineFactory;

/**
 * HKDF key derivation: extracts a pseudo-random key from the input keying material and the salt,
 * then expands it with the info bytes to the requested size.
 */
public final class Hkdf {
    public static byte[] compute(String hash, byte[] ikm, byte[] salt, byte[] info, int size) throws GeneralSecurityException {
        int bufferPointer = 0;
        Mac mac = (Mac) EngineFactory.MAC.getInstance(hash);
        if (size > mac.getMacLength() * 255) {
            throw new GeneralSecurityException("size too large");
        }
        // A missing salt is replaced by a zero-filled key of the MAC length
        if (salt == null || salt.length == 0) {
            mac.init(new SecretKeySpec(new byte[mac.getMacLength()], hash));
        } else {
            mac.init(new SecretKeySpec(salt, hash));
        }
        byte[] prk = mac.doFinal(ikm);
        byte[] hkdf = new byte[size];
        mac.init(new SecretKeySpec(prk, hash));
        byte[] currentMac = new byte[0];
        int ctr = 1;
        while (true) {
            mac.update(currentMac);
            mac.update(info);
            mac.update((byte) ctr);
            currentMac = mac.doFinal();
            if (currentMac.length + bufferPointer >= size) {
                System.arraycopy(currentMac, 0, hkdf, bufferPointer, size - bufferPointer);
                return hkdf;
            }
            System.arraycopy(currentMac, 0, hkdf, bufferPointer, currentMac.length);
            bufferPointer += currentMac.length;
            ctr++;
        }
    }
}
