/*
 * In-app updates count as supported when there is no data or no maxSdkVersion; otherwise the
 * device SDK must not be above it.
 */
@file:JvmName("AppUpdateKt")

package com.vallato.remoteconfig.value

import android.os.Build

val AppUpdateData?.inAppUpdatesSupported
        get(): Boolean = when (val maxSdkVersion = this?.maxSdkVersion) {
            null -> true
            else -> Build.VERSION.SDK_INT <= maxSdkVersion
        }
