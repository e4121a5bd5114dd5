package de.rendavia.mticket.response

import com.squareup.moshi.Json
import retrofit2.http.POST

/** Short names that the Kotlin files of the app use for library types. */
typealias en1 = Json

typealias el2 = POST

typealias ValueProvider<R> = () -> R

typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher
