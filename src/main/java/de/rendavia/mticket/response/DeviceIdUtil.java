/*
 * Builds a device identifier on the first call and keeps it in a static field for the rest of the
 * process. It reads the secure android_id setting. Only when that equals one fixed value does it
 * try the system serial through reflection. Only when the serial is missing or empty does it hash
 * manufacturer, device and model with SHA-1 and render the digest through toHex.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceIdUtil {
    private static String cachedDeviceId;
    private static final byte[] hexChars = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};

    /**
     * Any reflection failure returns null, which getDeviceId treats the same as an empty serial.
     */
    private static String readSystemSerial() {
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            return (String) systemProperties.getMethod("get", String.class).invoke(systemProperties, "ro.serialno");
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDeviceId(Context context) {
        if (cachedDeviceId == null) {
            String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
            // This android_id is shared by many devices, so fall back to the serial or a hash of the build info
            if (string.equals("9774d56d682e549c")) {
                string = readSystemSerial();
                if (string == null || string.length() <= 0) {
                    string = sha1(Build.MANUFACTURER + " " + Build.DEVICE + " - '" + Build.MODEL + "'");
                }
            }
            // The chosen value is cached, so later calls skip the settings lookup; sha1 yields an
            // empty string when SHA-1 is unavailable, and that is cached too.
            cachedDeviceId = string;
        }
        return cachedDeviceId;
    }

    private static String sha1(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(str.getBytes());
            return toHex(instance.digest());
        } catch (NoSuchAlgorithmException e) {
            e.getMessage();
            return "";
        }
    }

    private static String toHex(byte[] bArr) {
        // Each input byte becomes two output bytes, high nibble first, so a 20-byte SHA-1 digest
        // becomes 40.
        byte[] bArr2 = new byte[bArr.length * 2];
        int length = bArr.length;
        int i = 0;
        int i2 = 0;
        while (i < length) {
            // Masking with 255 turns the signed byte into 0..255, e.g. -1 becomes 255, which gives
            // table indices 15 and 15.
            int i3 = bArr[i] & 255;
            int i4 = i2 + 1;
            byte[] bArr3 = hexChars;
            bArr2[i2] = bArr3[i3 >>> 4];
            i2 = i4 + 1;
            bArr2[i4] = bArr3[i3 & 15];
            i++;
        }
        try {
            return new String(bArr2, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
