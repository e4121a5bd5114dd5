/*
 * A mutable property reference with one receiver slot and no bound receiver, built either from a
 * declaration container or from an owner class with explicit flags. get and set call the reflected
 * getter and setter with the receiver passed in, so each access goes through reflection.
 */
package de.rendavia.mticket.response

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

open class ClassPropertyReference : MutablePropertyReference1 {
    /**
     * flags is 0 when the container is a KClass and 1 otherwise. A container that is not a
     * ClassBasedDeclarationContainer fails the cast with ClassCastException.
     */
    constructor(
        container: KDeclarationContainer,
        name: String,
        signature: String,
    ) : super(
        CallableReference.NO_RECEIVER,
        (container as ClassBasedDeclarationContainer).jClass,
        name,
        signature,
        if (container is KClass<*>) 0 else 1
    )

    /**
     * flags goes to the superclass unchanged; the other constructor derives it from the container.
     */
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

    override fun get(receiver: Any?): Any? = getter.call(receiver)
    override fun set(receiver: Any?, value: Any?) {
        setter.call(receiver, value)
    }
}
