package de.rendavia.mticket.response

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that start-up work runs on.
 */
object CoroutineDispatchers {
    fun io(): CoroutineDispatcher = Dispatchers.IO

    /** The main thread, for work that touches the screen. */
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
