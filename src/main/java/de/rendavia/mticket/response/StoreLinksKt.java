/*
 * Builds a link to the app's store page. It uses a market scheme URI when the com.android.vending
 * package is installed and a web URL otherwise; the app's package id is appended in both cases.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.pm.PackageManager;

import com.vallato.core.model.AppInfo;

public final class StoreLinksKt {
    public static final ExternalLink storeLink(Context context, AppInfo appInfo) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        return DeepLinkFactory.createWebOrStoreLink(isPackageInstalled(context, "com.android.vending") ? Intrinsics.stringPlus("market://details?id=", appInfo.getPackageId()) : Intrinsics.stringPlus("http://play.google.com/store/apps/details?id=", appInfo.getPackageId()));
    }
    
    private static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // The returned info is discarded; the package counts as installed unless the lookup
            // throws NameNotFoundException.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
