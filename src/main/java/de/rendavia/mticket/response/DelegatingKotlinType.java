/*
 * An abstract type wrapper that answers member scope, parameters, built-ins, denotability and
 * declaration descriptor by asking the delegate from getDelegate. Refinement refines the delegate
 * and rewraps the result through withDelegate, so a subclass supplies only the delegate and a way
 * to rebuild around a new one.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public abstract class DelegatingKotlinType extends ErrorType {
    @Override
    public Annotations getMemberScope() {
        return getDelegate().getMemberScope();
    }

    protected abstract ErrorType getDelegate();

    @Override
    public List<TypeParameter> getParameters() {
        return getDelegate().getParameters();
    }

    @Override
    public ListItem2 getBuiltIns() {
        return getDelegate().getBuiltIns();
    }

    @Override
    public boolean isDenotable() {
        return getDelegate().isDenotable();
    }

    @Override
    public KotlinType refine(KotlinTypeRefiner kotlinTypeRefiner) {
        // refine routes through refineType, so both entry points refine and rewrap in the same
        // way.
        return refineType(kotlinTypeRefiner);
    }

    @Override
    public MemberScope getDeclarationDescriptor() {
        return getDelegate().getDeclarationDescriptor();
    }

    @Override
    public ErrorType refineType(KotlinTypeRefiner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        // The refiner's result is cast to ErrorType. A refined value of any other type would throw
        // ClassCastException here.
        return withDelegate((ErrorType) kotlinTypeRefiner.refine(getDelegate()));
    }

    public abstract DelegatingKotlinType withDelegate(ErrorType delegate);
}
