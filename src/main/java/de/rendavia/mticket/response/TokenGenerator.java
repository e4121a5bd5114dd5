package de.rendavia.mticket.response;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Simple utility to generate random tokens.
 */
public final class TokenGenerator {

    /**
     * One shared SecureRandom for all tokens.
     */
    private static final Random random = new SecureRandom();

    /**
     * Generates tokens as base64String with length of {@code 22}.
     *
     * @return a string token in base64 format.
     */
    public static String generateToken() {
        // 16 random bytes, which is 128 bits, encode to 22 URL-safe Base64 characters once padding
        // is dropped, because ceil(128 / 6) = 22.
        byte[] randomBytes = new byte[16];
        random.nextBytes(randomBytes);
        return Base64.encodeToString(randomBytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
