package de.rendavia.mticket.response

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

/**
 * Function reference with an explicit owner class, name and JVM signature.
 */
open class FunctionRef : FunctionReference {

    /**
     * Owner class comes from ref as a ClassBasedDeclarationContainer, so any ref that is not one fails with
     * ClassCastException. Flags are 0 for a KClass and 1 otherwise.
     */
    constructor(
        arity: Int,
        ref: KDeclarationContainer,
        name: String?,
        signature: String?
    ) : super(
        arity,
        CallableReference.NO_RECEIVER,
        (ref as ClassBasedDeclarationContainer).jClass,
        name,
        signature, // JVM signature
        if (ref is KClass<*>) 0 else 1
    )

    /**
     * Builds an unbound reference with explicit flags.
     */
    constructor(
        arity: Int,
        ownerClass: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
    ) : super(
        arity,
        CallableReference.NO_RECEIVER,
        ownerClass,
        name,
        signature,
        flags
    )

    /**
     * Builds a reference bound to the given receiver.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        ownerClass: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
    ) : super(
        arity,
        receiver,
        ownerClass,
        name,
        signature,
        flags
    )
}
