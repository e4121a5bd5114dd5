/*
 * A callback that receives a ClassDescriptorInfo. The nested singleton is a default that does
 * nothing except check its argument for null.
 */
package de.rendavia.mticket.response;

public interface ClassDescriptorVisitor {
    void visit(ClassDescriptorInfo classDescriptorInfo);

    public final class NoOpClassDescriptorVisitor implements ClassDescriptorVisitor {
        public static final NoOpClassDescriptorVisitor INSTANCE = new NoOpClassDescriptorVisitor();

        private NoOpClassDescriptorVisitor() {
        }

        @Override // de.rendavia.mticket.response.ClassDescriptorVisitor
        public void visit(ClassDescriptorInfo classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        }
    }
}
