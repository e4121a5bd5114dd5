/*
 * Combines two Flow2 sources into one Flow2 of transformed values. combine delegates to a combine
 * extension on Flow2, while combineImpl passes both flows to FlowCombineHelper and casts each
 * array slot back to its own type.
 */
package de.rendavia.mticket.response

@PublishedApi
internal object FlowCombiners {
    private fun <T> noopArrayFunction(): () -> Array<T>? {
        return NoopArrayInvoker
    }

    fun <T1, T2, R> combine(flow: Flow2<T1>, flow2: Flow2<T2>, transform: suspend (T1, T2) -> R): Flow2<R> {
        return flow.combine(flow2, transform)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T1, T2, R> combineImpl(flow: Flow2<T1>, flow2: Flow2<T2>, transform: suspend (T1, T2) -> R): Flow2<R> = object : Flow2<R> {
        override suspend fun collect(collector: FlowCollector2<R>) {
            // Slot 0 holds a value from flow and slot 1 a value from flow2, which matches the
            // order of the arrayOf call.
            FlowCombineHelper.combineInternal(collector, arrayOf(flow, flow2), noopArrayFunction()) {
                emit(transform.invoke(it[0] as T1, it[1] as T2))
            }
        }
    }
}
