package de.rendavia.mticket.response;

import java.security.SecureRandom;

/**
 * Utility to generate cryptographically strong random bytes.
 */
public final class ByteUtils {
  /**
   * Each thread gets its own SecureRandom, so concurrent callers never share one instance.
   */
  private static final ThreadLocal<SecureRandom> randomHolder =
      new ThreadLocal<SecureRandom>() {
        @Override protected SecureRandom initialValue() {
          return ByteUtils.createSecureRandom();
        }
      };

  private static SecureRandom createSecureRandom() {
    SecureRandom rnd = new SecureRandom();
    // Draws and discards one value so the generator is already in use before the first randomBytes
    // call.
    rnd.nextLong();
    return rnd;
  }

  /** Returns a new byte array of the specified number of random bytes. */
  public static byte[] randomBytes(int size) {
    // A size of 0 returns an empty array, and a negative size throws NegativeArraySizeException.
    byte[] result = new byte[size];
    randomHolder.get().nextBytes(result);
    return result;
  }
}
