package de.rendavia.mticket.response

/** Another name of Kotlin's [Triple], as the time helpers use it. */
typealias Triplet<A, B, C> = Triple<A, B, C>
