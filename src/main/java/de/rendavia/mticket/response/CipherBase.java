/*
 * Provides authenticated encryption over a cipher that subclasses supply. The output is laid out
 * as nonce, then encrypted payload, then a 16-byte tag. encrypt and decrypt wrap arrays in buffers
 * for the private payload methods, which move the buffer's position and limit to reach each part.
 * Each message gets its own Poly1305 key from the kdf instance and the nonce. The tag covers the
 * padded associated data, the payload and both lengths, and decryption checks it before decrypting
 * anything.
 */
package de.rendavia.mticket.response;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.AEADBadTagException;

abstract class CipherBase implements CryptoKey {
  // Two cipher instances, initialized with different counters, are used:
  // (1) payloadCipher with counter=1 is used for encryption/decryption payload;
  // (2) kdf with counter=0 is used as a PRF for deriving auth keys;
  private final BlockCipher payloadCipher;
  private final BlockCipher kdf;

  public CipherBase(byte[] mainKey) throws InvalidKeyException {
    this.payloadCipher = this.createKey(mainKey, 1);
    this.kdf = this.createKey(mainKey, 0);
  }

  /**
   * Runs from this class's constructor, before any subclass field initializers have run, so an
   * implementation must not depend on its own fields.
   */
  abstract BlockCipher createKey(byte[] key, int initialCounter) throws InvalidKeyException;


  private byte[] decryptPayload(ByteBuffer ciphertext, byte[] aad) throws GeneralSecurityException {
    // The minimum is one nonce plus one tag, so an empty payload is accepted and anything shorter
    // is rejected before the buffer is touched.
    if (ciphertext.remaining() < this.payloadCipher.nonceSize() + 16) {
      throw new GeneralSecurityException("ciphertext too short");
    } else {
      int position = ciphertext.position();
      byte[] tag = new byte[16];
      ((Buffer) ciphertext).position(ciphertext.limit() - 16);
      ciphertext.get(tag);
      ((Buffer) ciphertext).position(position);
      ((Buffer) ciphertext).limit(ciphertext.limit() - 16);
      byte[] prfNonce = new byte[this.payloadCipher.nonceSize()];
      ciphertext.get(prfNonce);
      byte[] aad2 = aad == null ? new byte[0] : aad;
      try {
        // buildAuthData consumes the buffer up to its limit, which is why the position is reset
        // before decrypting.
        Poly1305Mac.verifyTag(this.deriveAuthKey(prfNonce), buildAuthData(aad2, ciphertext), tag);
      } catch (GeneralSecurityException e) {
        throw new AEADBadTagException(e.toString());
      }

      ((Buffer) ciphertext).position(position);
      return this.payloadCipher.decrypt(ciphertext);
    }
  }

  private void encryptPayload(ByteBuffer ciphertext, byte[] plaintext, byte[] aad) throws GeneralSecurityException {
    if (ciphertext.remaining() < plaintext.length + this.payloadCipher.nonceSize() + 16) {
      throw new IllegalArgumentException("Given ByteBuffer output is too small");
    } else {
      int position = ciphertext.position();
      this.payloadCipher.encrypt(ciphertext, plaintext);
      ((Buffer) ciphertext).position(position);
      byte[] prfNonce = new byte[this.payloadCipher.nonceSize()];
      ciphertext.get(prfNonce);
      ((Buffer) ciphertext).limit(ciphertext.limit() - 16);
      byte[] aad2 = aad == null ? new byte[0] : aad;
      byte[] tag = Poly1305Mac.computeTag(this.deriveAuthKey(prfNonce), buildAuthData(aad2, ciphertext));
      ((Buffer) ciphertext).limit(ciphertext.limit() + 16);
      ciphertext.put(tag);
    }
  }

  private byte[] deriveAuthKey(byte[] prfNonce) throws GeneralSecurityException {
    // The first 32 bytes of the counter-0 instance's block for this nonce become the one-time
    // Poly1305 key.
    ByteBuffer kdfOutPart1 = this.kdf.keyStreamBlock(prfNonce, 0);
    byte[] r = new byte[32];
    kdfOutPart1.get(r);
    return r;
  }

  private static byte[] buildAuthData(byte[] aad, ByteBuffer ciphertext) {
    // Example: 5 bytes of aad and 20 of payload pad to 16 and 32, so totalSize is 64 and the two
    // lengths go at offsets 48 and 56.
    int paddedAadLength = aad.length % 16 == 0 ? aad.length : aad.length + 16 - aad.length % 16;
    int ciphertextSize = ciphertext.remaining();
    int paddedCiphertextLength = ciphertextSize % 16 == 0 ? ciphertextSize : ciphertextSize + 16 - ciphertextSize % 16;
    int totalSize = paddedAadLength + paddedCiphertextLength + 16;
    ByteBuffer output = ByteBuffer.allocate(totalSize).order(ByteOrder.LITTLE_ENDIAN);
    output.put(aad);
    ((Buffer) output).position(paddedAadLength);
    output.put(ciphertext);
    ((Buffer) output).position(totalSize - 8 - 8);
    output.putLong((long)aad.length);
    output.putLong((long)ciphertextSize);
    return output.array();
  }

  @Override
  public byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {
    // Keeps the int allocation size in the next line from overflowing; with a 12-byte nonce the
    // largest accepted plaintext is 2147483619 bytes.
    if (plaintext.length > 2147483647 - this.payloadCipher.nonceSize() - 16) {
      throw new GeneralSecurityException("plaintext too long");
    } else {
      ByteBuffer ciphertext = ByteBuffer.allocate(this.payloadCipher.nonceSize() + plaintext.length + 16);
      this.encryptPayload(ciphertext, plaintext, aad);
      return ciphertext.array();
    }
  }

  @Override
  public byte[] decrypt(byte[] ciphertext, byte[] aad) throws GeneralSecurityException {
    ByteBuffer cipherBuf = ByteBuffer.wrap(ciphertext);
    return this.decryptPayload(cipherBuf, aad);
  }
}
