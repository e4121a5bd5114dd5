/*
 * Resolves a ClassDescriptor into a ClassDescriptor2 by handing it to the ClassResolver held in a
 * public field.
 */
package de.rendavia.mticket.response;

public final class ClassDescriptorProvider implements Resolver {
    /**
     * Must be assigned, directly or through setResolver, before resolve is called, because resolve
     * reads it through getResolver.
     */
    public ClassResolver resolver;

    @Override
    public ClassDescriptor2 resolve(ClassDescriptor javaClass) {
        Intrinsics.f(javaClass, "javaClass");
        return getResolver().resolveClass(javaClass);
    }

    public final ClassResolver getResolver() {
        ClassResolver classResolver = this.resolver;
        if (classResolver != null) {
            return classResolver;
        }
        Intrinsics.u("resolver");
        return null;
    }

    public final void setResolver(ClassResolver classResolver) {
        Intrinsics.f(classResolver, "<set-?>");
        this.resolver = classResolver;
    }
}
