/*
 * Declares a cipher that encrypts and decrypts ByteBuffer segments, each call taking a header and
 * a last-segment flag, plus a nonce getter.
 */
package de.rendavia.mticket.response;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public interface AeadCipher {
    void encrypt(final ByteBuffer plaintext, final boolean lastSegment, final ByteBuffer header) throws GeneralSecurityException;

    void decrypt(final ByteBuffer ciphertext, final ByteBuffer header, final boolean lastSegment, final ByteBuffer plaintext) throws GeneralSecurityException;

    ByteBuffer getNonce();
}
