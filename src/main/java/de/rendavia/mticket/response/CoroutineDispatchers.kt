package de.rendavia.mticket.response

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that start-up work runs on.
 */
object CoroutineDispatchers {
    fun io(): CoroutineDispatcher = Dispatchers.IO
}
