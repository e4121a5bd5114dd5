/*
 * Wraps a ClassDescriptor2 as a value keyed on that descriptor. equals and hashCode look only at
 * classDescriptor, and both getCoroutineScope and toString are derived from the descriptor's
 * default type.
 */
package de.rendavia.mticket.response;

public class ClassDescriptorType implements CoroutineScopeProvider, SettingsSource {
    private final ClassDescriptor2 classDescriptor;
    private final ClassDescriptor2 fallbackDescriptor;

    public ClassDescriptorType(ClassDescriptor2 classDescriptor2, ClassDescriptorType classDescriptorType) {
        // classDescriptor must be non-null; the check throws before any field is assigned.
        Checks.checkNotNullParameter(classDescriptor2, "classDescriptor");
        this.classDescriptor = classDescriptor2;
        this.fallbackDescriptor = classDescriptor2;
    }

    @Override
    public boolean equals(Object obj) {
        ClassDescriptor2 classDescriptor = this.classDescriptor;
        ClassDescriptor2 otherDescriptor = null;
        // Any object that is not a ClassDescriptorType leaves otherDescriptor null, so it is
        // compared as null against this descriptor, which is never null.
        ClassDescriptorType classDescriptorType2 = obj instanceof ClassDescriptorType ? (ClassDescriptorType) obj : null;
        if (classDescriptorType2 != null) {
            otherDescriptor = classDescriptorType2.classDescriptor;
        }
        return Checks.areEqual(classDescriptor, otherDescriptor);
    }

    @Override
    public ErrorType getCoroutineScope() {
        ErrorType defaultType = this.classDescriptor.getDefaultType();
        Checks.checkNotNullExpressionValue(defaultType, "classDescriptor.defaultType");
        return defaultType;
    }

    @Override
    public final ClassDescriptor2 getSettings() {
        return this.classDescriptor;
    }

    @Override
    public int hashCode() {
        return this.classDescriptor.hashCode();
    }

    @Override
    public String toString() {
        // toString goes through getCoroutineScope, so it throws whenever that method's not-null
        // check on the default type throws.
        return "Class{" + getCoroutineScope() + "}";
    }
}
