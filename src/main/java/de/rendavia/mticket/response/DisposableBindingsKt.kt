@file:JvmName("DisposableBindingsKt")

package de.rendavia.mticket.response

import androidx.lifecycle.LifecycleOwner
import com.vallato.core.util.disposeOnOwnerEvent

/** Disposes this when [lifecycleOwner] is destroyed. */
fun <T : Disposable> T.disposeWith(lifecycleOwner: LifecycleOwner): T = disposeOnOwnerEvent(lifecycleOwner)

/** Disposes this once the navigator hides the current screen. */
fun <T : Disposable> T.disposeWith(navigator: CompositeNavigator): T = NavigationDisposablesKt.bindToNavigator(this, navigator)

fun <T : Disposable> T.bindTo(lifecycleOwner: LifecycleOwner): T = disposeOnOwnerEvent(lifecycleOwner)

fun <T : Disposable> T.bindTo(navigator: CompositeNavigator): T = NavigationDisposablesKt.bindToNavigator(this, navigator)
