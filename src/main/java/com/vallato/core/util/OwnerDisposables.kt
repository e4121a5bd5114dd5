package com.vallato.core.util

import androidx.lifecycle.LifecycleOwner
import de.rendavia.mticket.response.Disposable

/** Disposes this when the owner is destroyed; the account and settings screens bind work with it. */
fun <T : Disposable> T.disposeOnOwner(lifecycleOwner: LifecycleOwner): T = disposeOnOwnerEvent(lifecycleOwner)
