package de.rendavia.mticket.response

import android.content.Context
import android.content.SharedPreferences

/** The app's private preferences file of that name (the app update cache). */
fun Context.sharedPreferences(name: String): SharedPreferences = getSharedPreferences(name, Context.MODE_PRIVATE)

/** The installed version code of this app. */
fun Context.appVersionCode(): Long = AppInfoUtils.versionCode(this)

/** Reports the error to the error reporter. */
fun Throwable.logError() = ErrorReporter.logError(this)
