/*
 * Decides whether a package's signature matches candidates from wh5.a. getInstance creates one
 * process-wide checker under a class lock, and the checker holds the application Context.
 * isGooglePackage first tries only wh5.a[0]; if that fails it tries the whole array, and also
 * requires e.d on the stored context. findMatchingSignature does the comparison and considers only
 * packages with exactly one signature.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.e;

public class GooglePackageChecker {
    /**
     * Written only inside the synchronized block in getInstance, then reused.
     */
    private static GooglePackageChecker sInstance;
    private final Context appContext;

    public GooglePackageChecker(@RecentlyNonNull Context context) {
        this.appContext = context.getApplicationContext();
    }

    @RecentlyNonNull
    public static GooglePackageChecker getInstance(@RecentlyNonNull Context context) {
        xr2.j(context);
        synchronized (GooglePackageChecker.class) {
            // bi5.a(context) runs only on the first call, before the instance is built; later
            // calls with a different Context still get the first instance.
            if (sInstance == null) {
                bi5.a(context);
                sInstance = new GooglePackageChecker(context);
            }
        }
        return sInstance;
    }

    static final fh5 findMatchingSignature(PackageInfo packageInfo, fh5... candidates) {
        Signature[] signatureArr = packageInfo.signatures;
        if (signatureArr == null) {
            return null;
        }
        // A package with zero signatures or with several signatures never matches.
        if (signatureArr.length != 1) {
            return null;
        }
        // The bytes of the single signature are wrapped in kh5 and compared with equals against
        // each candidate in order; the first equal candidate is returned, otherwise null.
        kh5 packageKey = new kh5(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < candidates.length; i++) {
            if (candidates[i].equals(packageKey)) {
                return candidates[i];
            }
        }
        return null;
    }

    public static final boolean isGoogleSigned(@RecentlyNonNull PackageInfo packageInfo, boolean z) {
        // With z false only the first element of wh5.a is tried, and with z true the whole array
        // is tried; a null packageInfo or null signatures gives false.
        return (packageInfo == null || packageInfo.signatures == null || (z ? findMatchingSignature(packageInfo, wh5.a) : findMatchingSignature(packageInfo, wh5.a[0])) == null) ? false : true;
    }

    public boolean isGooglePackage(@RecentlyNonNull PackageInfo packageInfo) {
        if (packageInfo == null) {
            return false;
        }
        if (isGoogleSigned(packageInfo, false)) {
            return true;
        }
        // A match from the wider candidate set counts only when e.d on the application context
        // also returns true.
        return isGoogleSigned(packageInfo, true) && e.d(this.appContext);
    }
}
