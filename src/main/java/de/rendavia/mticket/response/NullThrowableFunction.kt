/*
 * Ignores its throwable and returns null; ThrowableRecreator caches it for classes with extra
 * fields.
 */
package de.rendavia.mticket.response

internal object NullThrowableFunction : (Throwable) -> Nothing? {
    override fun invoke(p1: Throwable): Nothing? = null
}
