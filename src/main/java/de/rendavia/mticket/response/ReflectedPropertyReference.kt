package de.rendavia.mticket.response

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.ClassBasedDeclarationContainer as ClassProvider
import kotlin.reflect.KClass as Destination
import kotlin.reflect.KDeclarationContainer as KotlinPropertyRef

open class ReflectedPropertyReference :
    PropertyReference1 {
    /**
     * The owner must also be a ClassProvider, or the cast throws. The last argument is 0 when the
     * owner is a Destination and 1 otherwise.
     */
    constructor(owner: KotlinPropertyRef, name: String, signature: String) : super(
        CallableReference.NO_RECEIVER,
        (owner as ClassProvider).jClass,
        name,
        signature,
        if (owner !is Destination<*>) 1 else 0
    ) {
    }

    override fun get(receiver: Any?): Any? {
        // Reads the value through the reflected getter on the given receiver, not through a
        // generated accessor.
        return getter.call(receiver)
    }

    constructor(
        owner: Class<*>,
        name: String,
        signature: String,
        overrideFlag: Int
    ) : super(CallableReference.NO_RECEIVER, owner, name, signature, overrideFlag) {
    }

    constructor(
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        overrideFlag: Int
    ) : super(receiver, owner, name, signature, overrideFlag) {
    }
}
