package com.vallato.core.util

import androidx.lifecycle.LifecycleOwner
import de.rendavia.mticket.response.Disposable

/*
 * Other names of disposeOnOwnerEvent, as the screens call them: each disposes the disposable when
 * the lifecycle owner is destroyed.
 */

fun <T : Disposable> T.disposeWith(lifecycleOwner: LifecycleOwner): T = disposeOnOwnerEvent(lifecycleOwner)

fun <T : Disposable> T.disposeOn(lifecycleOwner: LifecycleOwner): T = disposeOnOwnerEvent(lifecycleOwner)

fun <T : Disposable> T.bindTo(lifecycleOwner: LifecycleOwner): T = disposeOnOwnerEvent(lifecycleOwner)
