/*
 * Decides whether a member overrides toString, hashCode or equals from java.lang.Object. The
 * member must be flagged as an override and be a NestedClassRef. Its name is then matched:
 * toString and hashCode must take no parameters. equals must have a parameter whose type resolves
 * to a class named java.lang.Object.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public final class ObjectMethodOverrides {
    // True when the parameter's declared type is java.lang.Object.
    private static final boolean extendsObjectClass(NestedClassRef nestedClassRef) {
        PackageProvider packageProvider;
        // No parameter, or a type that is not a FunctionRef, leads to false below.
        ParameterRef firstParameter = CollectionHelpers.elementOrNull(nestedClassRef.getParameters());
        if (firstParameter != null) {
            packageProvider = firstParameter.getType();
        } else {
            packageProvider = null;
        }
        FunctionRef functionRef = packageProvider instanceof FunctionRef ? (FunctionRef) packageProvider : null;
        if (functionRef == null) {
            return false;
        }
        DeclarationDescriptor declaration = functionRef.getDeclaration();
        if (declaration instanceof ClassDescriptor) {
            QualifiedName qualifiedName = ((ClassDescriptor) declaration).getQualifiedName();
            return qualifiedName != null && Checks.areEqual(qualifiedName.asString(), "java.lang.Object");
        }
        return false;
    }

    private static final boolean matchesObjectMethod(NestedClassRef nestedClassRef) {
        String name = nestedClassRef.getName().asString();
        int nameHash = name.hashCode();
        // The switch on the string hash narrows the name to one candidate, and an equals check
        // then confirms it. A colliding name falls through to false.
        if (nameHash == -1776922004) {
            if (!name.equals("toString")) {
                return false;
            }
        } else if (nameHash != -1295482945) {
            if (nameHash != 147696667 || !name.equals("hashCode")) {
                return false;
            }
        } else {
            if (name.equals("equals")) {
                return extendsObjectClass(nestedClassRef);
            }
            return false;
        }
        // Only the toString and hashCode branches reach this line, and they match only when the
        // member has no parameters.
        return nestedClassRef.getParameters().isEmpty();
    }

    public static final boolean isObjectMethodOverride(CallableRef member) {
        Checks.checkParameterNotNull(member, "<this>");
        // The instanceof test runs before the cast, so any other CallableRef returns false instead
        // of throwing.
        return member.getFlags().isOverride() && (member instanceof NestedClassRef) && matchesObjectMethod((NestedClassRef) member);
    }
}
