/*
 * Abstraction over a byte-array cipher: decrypt and encrypt each take two byte arrays, return the
 * result as bytes and may throw GeneralSecurityException.
 */
package de.rendavia.mticket.response;

import java.security.GeneralSecurityException;

public interface BytesCipher {
    byte[] decrypt(byte[] data, byte[] keyset) throws GeneralSecurityException;

    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}
