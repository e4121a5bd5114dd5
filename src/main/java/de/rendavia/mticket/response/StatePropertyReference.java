package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * An unbound property reference, as Kotlin writes {@code State::property}: get(receiver) reads
 * the property of the given state, so it can map a state machine's state to one value.
 */
public abstract class StatePropertyReference extends PropertyReference1Impl {
    public StatePropertyReference(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
