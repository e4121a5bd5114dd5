package de.rendavia.mticket.response;

/**
 * Resolves a method signature by converting the class descriptor to its JVM class name and passing
 * that name with the descriptor string to the mapper.
 */
public final class JvmMethodDescriptorKt {

    public static final String resolveMethod(final JvmTypeMapper mapper, final ClassDescriptor2 classDescriptor, final String jvmDescriptor) {
        // All three arguments are checked for null before the mapper is called.
        Intrinsics.f(mapper, "<this>");
        Intrinsics.f(classDescriptor, "classDescriptor");
        Intrinsics.f(jvmDescriptor, "jvmDescriptor");
        return mapper.mapMethod(JvmClassNames.classNameOf(classDescriptor), jvmDescriptor);
    }
}
