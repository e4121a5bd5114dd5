/*
 * Declares a descriptor helper that maps class descriptors to a value of T, a name and a string,
 * combines or normalizes product identities, and reports whether it is enabled. Defaults supplies
 * fallback bodies that take the helper as an explicit first argument.
 */
package de.rendavia.mticket.response;

import java.util.Collection;

public interface TypeDescriptorHelper<T> {

    // Default implementations of the optional members.
    public static final class Defaults {
        /**
         * Matches getDescriptorName's types and always answers null; the helper argument is only
         * null-checked.
         */
        public static <T> String getDefaultName(TypeDescriptorHelper<? extends T> typeDescriptorHelper, ClassDescriptor2 classDescriptor) {
            Intrinsics.checkNotNullParameter(typeDescriptorHelper, "this");
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return null;
        }

        /**
         * Matches normalizeType's types and answers null rather than the given type.
         */
        public static <T> ProductIdentity getDefaultType(TypeDescriptorHelper<? extends T> typeDescriptorHelper, ProductIdentity kotlinType) {
            Intrinsics.checkNotNullParameter(typeDescriptorHelper, "this");
            Intrinsics.checkNotNullParameter(kotlinType, "kotlinType");
            return null;
        }

        /**
         * Matches isDescriptorEnabled and always answers true.
         */
        public static <T> boolean isDefaultEnabled(TypeDescriptorHelper<? extends T> typeDescriptorHelper) {
            Intrinsics.checkNotNullParameter(typeDescriptorHelper, "this");
            return true;
        }
    }

    void bindDescriptorType(ProductIdentity productIdentity, ClassDescriptor2 classDescriptor2);

    ProductIdentity commonSupertype(Collection<ProductIdentity> collection);

    T getDescriptorType(ClassDescriptor2 classDescriptor2);

    String getDescriptorName(ClassDescriptor2 classDescriptor2);

    String getDescriptorString(ClassDescriptor2 classDescriptor2);

    ProductIdentity normalizeType(ProductIdentity productIdentity);

    boolean isDescriptorEnabled();
}
