package com.vallato.core.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import de.rendavia.mticket.response.Disposable

/** Disposes this when the owner is destroyed; the ticket and rental screens bind work with it. */
fun <T : Disposable> T.disposeOnDestroy(lifecycleOwner: LifecycleOwner): T =
    disposeOnOwnerEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
