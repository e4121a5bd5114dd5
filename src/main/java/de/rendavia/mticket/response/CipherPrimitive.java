/*
 * Contract for a reversible byte array transform; both directions may throw
 * GeneralSecurityException.
 */
package de.rendavia.mticket.response;

import java.security.GeneralSecurityException;

public interface CipherPrimitive {
    byte[] decrypt(byte[] bArr) throws GeneralSecurityException;

    byte[] encrypt(byte[] bArr) throws GeneralSecurityException;
}
