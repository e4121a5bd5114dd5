/*
 * Extends AbstractChannel, passing the given callback to its constructor and overriding I, J, u
 * and v so that each returns true.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PermissiveCache<E> extends AbstractChannel<E> {
    public PermissiveCache(Function1<? super E, Unit> function1) {
        super(function1);
    }

    @Override
    protected final boolean I() {
        return true;
    }

    @Override
    protected final boolean J() {
        return true;
    }

    @Override
    protected final boolean u() {
        return true;
    }

    @Override
    protected final boolean v() {
        return true;
    }
}
