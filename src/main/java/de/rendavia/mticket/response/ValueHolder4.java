/*
 * Pairs a name, passed to NamedNode with a null second argument, with a non-null value that
 * getValue returns as given.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class ValueHolder4 extends NamedNode implements ValueHolder {
    private final Object wrappedValue;

    @Override
    public Object getValue() {
        return this.wrappedValue;
    }

    public ValueHolder4(Name name, Object value) {
        super(name, null);
        Intrinsics.checkNotNullParameter(value, "value");
        this.wrappedValue = value;
    }
}
