package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0Impl;

/**
 * A property reference bound to one receiver, as Kotlin writes {@code store::property}: get()
 * reads the property of {@code receiver}. Handed to property delegates as their property.
 */
public abstract class BoundPropertyReference extends PropertyReference0Impl {
    public BoundPropertyReference(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
