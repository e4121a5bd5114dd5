/*
 * Returns null for any throwable; ThrowableRecreator caches it when no constructor fits.
 */
package de.rendavia.mticket.response

internal object NullThrowableFunctionAlt : (Throwable) -> Nothing? {
    override fun invoke(p1: Throwable): Nothing? = null
}
