/*
 * Turns a Class into a CharSequence by delegating to ClassDescriptors.descriptorOf. The shared
 * INSTANCE is the per-element transform MethodSignatureKt uses when joining parameter types.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ClassNameMapper extends Lambda<CharSequence> implements Function1<Class<?>, CharSequence> {
    public static final ClassNameMapper INSTANCE = new ClassNameMapper();

    @Override
    public final CharSequence invoke(final Class<?> clazz) {
	Intrinsics.checkNotNullExpressionValue(clazz, "it");
	return ClassDescriptors.descriptorOf(clazz);
    }

    ClassNameMapper() {
	super(1);
    }
}
