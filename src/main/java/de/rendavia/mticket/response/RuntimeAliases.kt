package de.rendavia.mticket.response

/** Short names that the Kotlin files of the app use for library types. */
typealias ValueProvider<R> = () -> R

typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher
