package de.rendavia.mticket.response

/** The reflection factory's result for a property reference with two receivers. */
typealias Property2 = kotlin.reflect.KMutableProperty2<*, *, *>
