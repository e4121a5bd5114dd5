package de.rendavia.mticket.response

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient

/** Finds the browser that serves custom tabs. */
object CustomTabsPackages {

    /** The default browser when it serves custom tabs, else the first that does; null for none. */
    fun findPackageName(context: Context): String? {
        val browsers = context.packageManager
            .queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("https://")), 0)
            .map { it.activityInfo.packageName }
        return CustomTabsClient.getPackageName(context, browsers)
    }
}
