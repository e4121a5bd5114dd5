package de.rendavia.mticket.response

import kotlin.jvm.internal.CallableReference

open class ClassPropertyReference : PropertyReference2 {
    /**
     * flags is 0 when the container is a KClass and 1 otherwise. A container that is not a
     * ClassContainer fails the cast with ClassCastException.
     */
    constructor(
        container: KotlinPropertyRef,
        name: String,
        signature: String,
    ) : super(
        CallableReference.NO_RECEIVER,
        (container as ClassContainer).screenClass,
        name,
        signature,
        if (container is KClass<*>) 0 else 1
    )

    constructor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : super(
        CallableReference.NO_RECEIVER,
        owner,
        name,
        signature,
        flags
    )

    /**
     * Reads and writes go through the reflected getter and setter.
     */
    override fun get(receiver: Any?): Any? = getter.call(receiver)
    override fun set(receiver: Any?, value: Any?) {
        setter.call(receiver, value)
    }
}
