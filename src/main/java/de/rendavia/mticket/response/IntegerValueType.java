/*
 * Represents a long literal as a type entry that carries the literal, the module used to reach
 * built-ins, and a caller-supplied list of supertypes. It has no parameters, is not denotable, and
 * has no declaration. Refining it returns the same instance.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

public final class IntegerValueType implements ListItem2 {
    private long value;
    private TypeDeclaration module;
    private ArrayList<ProductIdentity> supertypes;

    public IntegerValueType(long value, TypeDeclaration module, ArrayList<ProductIdentity> supertypes) {
        this.value = value;
        this.module = module;
        this.supertypes = supertypes;
    }

    @Override
    public List<TypeParameterInfo> getParameters() {
        return CollectionUtils.emptyMutableList();
    }

    @Override
    public Collection<ProductIdentity> getSupertypes() {
        // Returns the list passed to the constructor itself, so later changes to that list show
        // through here.
        return this.supertypes;
    }

    @Override
    public KotlinBuiltIns getBuiltIns() {
        return this.module.getBuiltIns();
    }

    @Override
    public String toString() {
        // For a value of 42 this prints IntegerValueType(42).
        return "IntegerValueType(" + this.value + ")";
    }

    @Override
    public ListItem2 refine(AnnotationSet kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        // Refinement leaves this type unchanged and returns the same instance.
        return this;
    }

    @Override
    public boolean isDenotable() {
        return false;
    }

    @Override
    public Void getDeclaration() {
        return null;
    }
}
