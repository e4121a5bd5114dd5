/*
 * Static entry points that null-check their arguments and forward to TypeSubstitutionSupport's
 * companion to get a MemberScope for a class descriptor. One applies a type substitution and then
 * refines; the other only refines.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;

public final class TypeSubstitutionKt {
    public static final MemberScope substituteAndRefine(ClassDescriptor2 classDescriptor, TypeSubstitution typeSubstitution, KotlinTypeRefiner kotlinTypeRefiner) {
        // The "<this>" label marks the descriptor as the receiver of the matching Kotlin extension
        // function.
        Intrinsics.checkNotNullParameter( classDescriptor, "<this>" );
        Intrinsics.checkNotNullParameter( typeSubstitution, "typeSubstitution" );
        Intrinsics.checkNotNullParameter( kotlinTypeRefiner, "kotlinTypeRefiner" );
        return TypeSubstitutionSupport.Companion.substituteAndRefine(classDescriptor, typeSubstitution, kotlinTypeRefiner);
    }

    public static final MemberScope refine(ClassDescriptor2 classDescriptor, KotlinTypeRefiner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter( classDescriptor, "<this>" );
        Intrinsics.checkNotNullParameter( kotlinTypeRefiner, "kotlinTypeRefiner" );
        return TypeSubstitutionSupport.Companion.refine(classDescriptor, kotlinTypeRefiner);
    }
}
