/*
 * Declares encryption and decryption of byte arrays bound to associated data, each able to fail
 * with GeneralSecurityException.
 */
package de.rendavia.mticket.response;

import java.security.GeneralSecurityException;

public interface CryptoKey {
    byte [] encrypt(byte[] ad, byte[] plainText) throws GeneralSecurityException;
    byte [] decrypt(byte[] ad, byte[] cipherText) throws GeneralSecurityException;
}
