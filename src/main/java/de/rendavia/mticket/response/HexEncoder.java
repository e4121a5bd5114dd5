/*
 * Turns a byte array into a string of two HEX_DIGITS entries per input byte, taken as the high
 * four bits and then the low four bits.
 */
package de.rendavia.mticket.response;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;

import java.io.UnsupportedEncodingException;

public class HexEncoder {
    private static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};

    private HexEncoder() {
    }

    public static String toHexString(byte[] bytes) {
        int length = bytes.length;
        byte[] hexBytes = new byte[length * 2];
        int i = 0;
        for (byte b : bytes) {
            // Masking gives a value from 0 to 255, so negative bytes still index the table
            // correctly. For -1, value is 255, and both 255 >>> 4 and 255 & 15 select index 15.
            int value = b & 255;
            int next = i + 1;
            byte[] digits = HEX_DIGITS;
            hexBytes[i] = digits[value >>> 4];
            i = next + 1;
            hexBytes[next] = digits[value & 15];
        }
        try {
            return new String(hexBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogCat.stackTrace(HexEncoder.class.getSimpleName(), e.getMessage(), e);
            return null;
        }
    }
}
