/*
 * Builds a fresh copy of a throwable, either through CopyableThrowable.createCopy or by
 * reflectively calling a public constructor of its class with the original's message and cause.
 * The factory chosen for each class is cached in a weak map guarded by a read-write lock, so
 * repeat calls for the same class skip the reflection. Classes whose instance-field count differs
 * from Throwable's get a factory that returns null, and so does a class with no constructor that
 * fits.
 */
package de.rendavia.mticket.response

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.CopyableThrowable

object ThrowableRecreator {

    /**
     * Counts the instance fields of Throwable and its superclasses, or -1 on failure, while
     * subclasses fall back to 0, so a failed count never matches.
     */
    private val throwableFieldCount = safeCountInstanceFields(Throwable::class.java, -1)

    private val cacheLock = ReentrantReadWriteLock()
    /**
     * Weak keys do not keep throwable classes alive. The values are factories that return null
     * when recreation fails or is refused.
     */
    private val factoryCache = WeakHashMap<Class<out Throwable>, (Throwable) -> Throwable?>()

    @Suppress("SwallowedException", "UNCHECKED_CAST")
    fun <E : Throwable> recreateThrowable(throwable: E): E? {
        if (throwable is CopyableThrowable<*>) return runCatching { throwable.createCopy() as E? }.getOrNull()

        // A hit covers both working factories and the null-returning markers, so refused classes
        // return null here without reflection.
        val factory = cacheLock.read { factoryCache[throwable.javaClass] }
        if (factory != null) {
            return factory.invoke(throwable) as? E
        }

        // A class with extra instance fields cannot be recreated safely from its message and cause alone
        if (throwableFieldCount != safeCountInstanceFields(throwable.javaClass, 0)) {
            return cacheLock.write {
                factoryCache[throwable.javaClass] = NullThrowableFunction
                null
            }
        }

        // Tries constructors from most to fewest parameters, e.g. (String, Throwable) before
        // (String) before (), and keeps the first that constructorFactory accepts.
        val throwableUnwrappingFactory = throwable.javaClass
            .constructors
            .sortedByDescending { it.parameterTypes.size }
            .firstNotNullOfOrNull { constructor -> constructor.constructorFactory() }

        cacheLock.write {
            factoryCache[throwable.javaClass] = throwableUnwrappingFactory ?: NullThrowableFunctionAlt
        }
        // as? E yields null when the factory itself returned null.
        return throwableUnwrappingFactory?.invoke(throwable) as? E
    }

    /**
     * Maps a constructor signature to a factory. The no-argument and String forms call
     * initCause(original) afterwards, while the Throwable and (String, Throwable) forms pass the
     * original as the cause directly. Any exception, such as initCause on a cause that is already
     * set, yields null, and other signatures yield no factory.
     */
    private fun Constructor<*>.constructorFactory(): ((Throwable) -> Throwable?)? {
        return when (parameterTypes.size) {
            0 -> {
                { throwable: Throwable ->
                    runCatching {
                        (newInstance() as Throwable).apply { initCause(throwable) }
                    }.getOrNull()
                }
            }

            1 -> when (parameterTypes[0]) {
                Throwable::class.java -> {
                    { throwable: Throwable ->
                        runCatching {
                            newInstance(throwable) as Throwable
                        }.getOrNull()
                    }
                }

                String::class.java -> {
                    { throwable: Throwable ->
                        runCatching {
                            (newInstance(throwable.message) as Throwable).apply { initCause(throwable) }
                        }.getOrNull()
                    }
                }

                else -> null
            }

            2 -> {
                if (parameterTypes[0] == String::class.java && parameterTypes[1] == Throwable::class.java) {
                    { throwable: Throwable ->
                        runCatching {
                            newInstance(throwable.message, throwable) as Throwable
                        }.getOrNull()
                    }
                } else null
            }

            else -> null
        }
    }

    /**
     * Adds the non-static declared fields of the class and of every superclass up to Object;
     * declaredFields can throw, which the safe wrapper catches.
     */
    private fun countInstanceFields(type: Class<*>, initial: Int = 0): Int {
        var clazz: Class<*>? = type
        var count = initial
        do {
            count += clazz!!.declaredFields.count { !Modifier.isStatic(it.modifiers) }
            clazz = clazz.superclass
        } while (clazz != null)
        return count
    }

    private fun safeCountInstanceFields(type: Class<*>, initial: Int): Int {
        return runCatching {
            countInstanceFields(type)
        }.getOrElse { initial }
    }

}
