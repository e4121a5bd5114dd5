/*
 * Base for Kotlin mutable property references. The reflected form comes from
 * Reflection.propertyOf; delegate, setter and getter lookups are forwarded to it, and invoke reads
 * the value through get. Each forwarding method casts the reflected object to MutableProperty, so
 * a reflected form of another kind throws ClassCastException.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference;

public abstract class PropertyReference2 extends MutablePropertyReference implements MutableProperty {
    public PropertyReference2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    protected ReflectedFunction computeReflected() {
        return Reflection.propertyOf(this);
    }

    @Override
    public Object getDelegate(Object receiver) {
        return ((MutableProperty) getReflected()).getDelegate(receiver);
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    public MutableProperty.Setter toSetter() {
        return ((MutableProperty) getReflected()).toSetter();
    }

    @Override
    public PropertyAccessor.Getter getGetter() {
        return ((MutableProperty) getReflected()).getGetter();
    }
}
