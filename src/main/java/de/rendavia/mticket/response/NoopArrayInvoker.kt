/*
 * Stateless function that always returns null; FlowCombiners passes it as the array factory.
 */
package de.rendavia.mticket.response

internal object NoopArrayInvoker : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
