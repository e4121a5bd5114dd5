package de.rendavia.mticket.response

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** The installed version of this app, as the settings screen shows it. */
object AppInfoUtils {

    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    fun versionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
