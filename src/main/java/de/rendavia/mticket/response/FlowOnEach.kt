/*
 * Wraps a Flow2 so that each collected value first runs the action, with the value as receiver,
 * and only then reaches the downstream collector.
 */
package de.rendavia.mticket.response

internal fun <T: Any?> Flow2<T>.onEach(action: suspend T.() -> Unit): Flow2<T> {
	return object : Flow2<T> {
		
		override suspend fun collect(collector: Emitter<in T>) {
			return this@onEach.collect(OnEachCollector(collector, action))
		}
	}
}

class OnEachCollector<T: Any?>(private val collector: Emitter<in T>, private val action: suspend T.() -> Unit) : Emitter<T> {
	override suspend fun emit(value: T) {
		action(value)
		collector.emit(value)
	}
}
