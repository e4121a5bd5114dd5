/*
 * A one-receiver property reference that reads its value by calling the property's getter
 * reflectively, with every constructor forwarding owner class, name, signature and flag to
 * PropertyReference1.
 */
package de.rendavia.mticket.response

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

open class ReflectedPropertyReference :
    PropertyReference1 {
    /**
     * The owner must also be a ClassBasedDeclarationContainer, or the cast throws. The last argument is 0 when the
     * owner is a KClass and 1 otherwise.
     */
    constructor(owner: KDeclarationContainer, name: String, signature: String) : super(
        CallableReference.NO_RECEIVER,
        (owner as ClassBasedDeclarationContainer).jClass,
        name,
        signature,
        if (owner !is KClass<*>) 1 else 0
    ) {
    }

    /**
     * The getter is reached by reflection, resolved from the stored name and signature, and the
     * receiver is passed as its only argument.
     */
    override fun get(receiver: Any?): Any? {
        return getter.call(receiver)
    }

    constructor(
        owner: Class<*>,
        name: String,
        signature: String,
        overrideFlag: Int
    ) : super(CallableReference.NO_RECEIVER, owner, name, signature, overrideFlag) {
    }

    /**
     * Unlike the other constructors, this one binds the given receiver instead of NO_RECEIVER.
     */
    constructor(
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        overrideFlag: Int
    ) : super(receiver, owner, name, signature, overrideFlag) {
    }
}
