/*
 * Builds Android Handlers for a Looper, either plain or asynchronous, and wraps them in
 * MainDispatcher. createHandler chooses how to create an asynchronous handler based on the API
 * level. createDispatcher wraps a caller-given handler, while mainDispatcher is built once for the
 * main looper.
 */
@file:JvmName("HandlerFactory")

package de.rendavia.mticket.response

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

@Volatile
private var choreographer: Choreographer? = null

@VisibleForTesting
fun createHandler(looper: Looper, async: Boolean): Handler {
    // A plain handler is returned when asynchronous delivery is not asked for or the API level is
    // below JELLY_BEAN.
    return if (!async || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
        Handler(looper)
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API P on, the static Handler.createAsync is called through reflection, so null
            // is passed as the receiver.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                // Below P, the constructor taking (Looper, Callback, boolean) is used with async
                // set to true; only NoSuchMethodException falls back to a plain handler, and other
                // reflection errors propagate.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                ).newInstance(looper, null, true)
            } catch (@Suppress("SwallowedException") e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}

/**
 * Any failure while building the handler or dispatcher leaves this null instead of failing file
 * initialisation.
 */
private val mainDispatcher: BaseDispatcher? =
    runCatching { MainDispatcher(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

fun createDispatcher(handler: Handler, name: String?): BaseDispatcher {
    return MainDispatcher(handler, name)
}
