/*
 * Queries NFC state through the system NfcManager. getNfcAdapter is the single source of the
 * adapter, and the two checks build on it: isNfcAvailable asks only whether an adapter exists,
 * while isAndroidBeamEnabled also requires NFC and NDEF push to be switched on.
 */
package de.rendavia.mticket.response;

import android.annotation.SuppressLint;
import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;

import de.rendavia.mobileshop.ticketkauf.mticket.common.LogCat;

import java.lang.reflect.InvocationTargetException;

public class NfcUtils {
    /**
     * This tag is used for every log line this class writes.
     */
    private static final String TAG = "a65";

    @SuppressLint({"NewApi"})
    public static NfcAdapter getNfcAdapter(Context context) {
        // Below API level 10 there is no NfcManager, so null is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD_MR1) {
            return null;
        }
        // getDefaultAdapter returns null on a device without NFC hardware, which callers treat as
        // unavailable.
        return ((NfcManager) context.getSystemService("nfc")).getDefaultAdapter();
    }

    public static boolean isAndroidBeamEnabled(Context context) {
        try {
            NfcAdapter nfcAdapter = getNfcAdapter(context);
            if (nfcAdapter != null) {
                // isNdefPushEnabled is looked up by reflection since it is not available on every API level
                boolean ndefPushEnabled = ((Boolean) Class.forName(nfcAdapter.getClass().getName()).getDeclaredMethod("isNdefPushEnabled", new Class[0]).invoke(nfcAdapter, new Object[0])).booleanValue();
                NfcAdapter currentAdapter;
                // The adapter is fetched again here and must report isEnabled; Beam counts as on
                // only when both NFC and NDEF push are enabled.
                boolean nfcEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1 && (currentAdapter = getNfcAdapter(context)) != null && currentAdapter.isEnabled();
                return nfcEnabled && ndefPushEnabled;
            }
            return false;
        } catch (ClassNotFoundException e) {
            LogCat.v(TAG, "isAndroidBeamEnabled(): " + e.getMessage());
            return false;
        } catch (NoSuchMethodException e2) {
            LogCat.v(TAG, "isAndroidBeamEnabled(): " + e2.getMessage());
            return false;
        } catch (IllegalAccessException e3) {
            LogCat.v(TAG, "isAndroidBeamEnabled(): " + e3.getMessage());
            return false;
        } catch (IllegalArgumentException e4) {
            LogCat.v(TAG, "isAndroidBeamEnabled(): " + e4.getMessage());
            return false;
        } catch (InvocationTargetException e5) {
            LogCat.v(TAG, "isAndroidBeamEnabled(): " + e5.getMessage());
            return false;
        }
    }

    @SuppressLint({"NewApi"})
    public static boolean isNfcAvailable(Context context) {
        // This returns true only when an adapter exists, whether or not NFC is switched on.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1 && getNfcAdapter(context) != null;
    }
}
