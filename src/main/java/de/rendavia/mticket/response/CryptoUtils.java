/*
 * Hashes strings to text. sha1Hex digests the input with SHA-1, and hmacSha512Hex signs the
 * message with HMAC-SHA512 keyed by the secret. Both pass the raw result bytes to
 * HexEncoder.toHexString. Each caught failure is logged under TAG and turned into an empty string
 * instead of being thrown.
 */
package de.rendavia.mticket.response;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    private static final String TAG = "n55";

    public static String sha1Hex(String clearString) {
        String result = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            // getBytes() uses the platform default charset, so the same text can digest
            // differently on devices whose default charset differs.
            messageDigest.update(clearString.getBytes());
            result = HexEncoder.toHexString(messageDigest.digest());
            return result;
        } catch (NoSuchAlgorithmException e) {
            LogCat.e(TAG, "NoSuchAlgorithmException in getSha1(): " + e.getMessage());
            return result;
        }
    }

    public static String hmacSha512Hex(String message, String secret) {
        try {
            // The secret's bytes are used directly as the key, and a key that SecretKeySpec
            // rejects lands in the IllegalArgumentException branch below.
            SecretKeySpec secretKeySpec = new SecretKeySpec(secret.getBytes(), "HmacSHA512");
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(secretKeySpec);
            return HexEncoder.toHexString(mac.doFinal(message.getBytes()));
        } catch (IllegalArgumentException e) {
            LogCat.e(TAG, "IllegalArgumentException in getHmacSha512(): " + e.getMessage());
            return "";
        } catch (NoSuchAlgorithmException e2) {
            LogCat.e(TAG, "NoSuchAlgorithmException in getHmacSha512(): " + e2.getMessage());
            return "";
        } catch (InvalidKeyException e3) {
            LogCat.e(TAG, "InvalidKeyException in getHmacSha512(): " + e3.getMessage());
            return "";
        } catch (IllegalStateException e4) {
            LogCat.e(TAG, "IllegalStateException in getHmacSha512(): " + e4.getMessage());
            return "";
        }
    }
}
