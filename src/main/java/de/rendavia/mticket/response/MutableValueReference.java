/*
 * Base class for a mutable property reference. Its getter and setter are taken from the reflected
 * property that computeReflected resolves.
 */
package de.rendavia.mticket.response;

/**
 * Zero-argument mutable property reference; getter and setter are taken from the reflected property.
 */
public abstract class MutableValueReference extends MutableCallableReference implements MutableProperty {
    public MutableValueReference(Object receiver, Class owner, String name, String signature, int i) {
        super(receiver, owner, name, signature, i);
    }

    @Override
    public ReadableProperty.Getter getGetter() {
        return ((MutableProperty) getReflected()).getGetter();
    }

    @Override
    protected ReflectedCallable computeReflected() {
        return ClassNameFormatter.mutableProperty(this);
    }

    @Override
    public Object invoke() {
        // Takes no arguments, so invoking the reference reads the property's current value.
        return get();
    }

    @Override
    public MutableProperty.Setter getSetter() {
        return ((MutableProperty) getReflected()).getSetter();
    }
}
