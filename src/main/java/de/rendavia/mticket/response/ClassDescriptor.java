/*
 * Declares a read-only view of a class declaration that joins Kotlin reflection's
 * DeclarationDescriptor and Annotated contracts with ClassLike. It exposes the member collections,
 * the outer class, the companion object and the type parameter names, plus flags for data, fun,
 * interface, enum, inline and value kinds.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ClassDescriptor extends DeclarationDescriptor, ClassLike, Annotated {
    Collection<NestedClassRef> getConstructors();

    Collection<ExpandableAction> getFunctions();

    Collection<ConstructorRef> getNestedClasses();

    ArtifactType getOuterClass();

    Collection<FunctionRef> getProperties();

    Collection<SupertypeRef> getReceivers();

    Collection<FunctionRef> getSupertypes();

    Collection<Name> getTypeParameters();

    boolean isData();

    boolean isFun();

    boolean isInterface();

    boolean isEnum();

    ClassDescriptor getCompanionObject();

    /**
     * Returns the full dotted name as an FqName, unlike the simple Name values used for type
     * parameters.
     */
    FqName getFqName();

    boolean isInline2();

    boolean isValue();
}
