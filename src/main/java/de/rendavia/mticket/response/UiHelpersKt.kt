@file:JvmName("UiHelpersKt")

package de.rendavia.mticket.response

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.location.Location
import androidx.annotation.StringRes
import androidx.annotation.StyleableRes
import com.vallato.core.model.VehicleType
import dagger.android.HasAndroidInjector

/** Kotlin forms of Java helpers that the screens and views call. */

fun TypedArray.getResourceIdOrNull(@StyleableRes index: Int): Int? = TypedArrayExtensionsKt.getResourceIdOrNull(this, index)

/**
 * Injects the activity's members from the application's dagger-android injector. The context is
 * the application context, as an activity has no application yet in attachBaseContext.
 */
fun inject(context: Context, activity: Activity) {
    val holder = context as? HasAndroidInjector ?: throw RuntimeException(
        "${context.javaClass.canonicalName} does not implement ${HasAndroidInjector::class.java.canonicalName}"
    )
    holder.androidInjector().inject(activity)
}

@StringRes
fun VehicleType?.getTitleResId(): Int = VehicleTypeStrings.getTitleResId(this)

fun LocationSource.observeLocationUpdates(onUpdate: (Location) -> Unit): Disposable =
    LocationUpdatesKt.observeLocationUpdates(this, onUpdate)
