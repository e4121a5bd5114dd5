/*
 * Treats a class descriptor as eligible if its name is in the supported set or it carries the
 * marker annotation. The annotation check runs only when the name is absent.
 */
package de.rendavia.mticket.response;

public final class SupportedCheckKt {
    public static final boolean isEligible(ClassDescriptor2 classDescriptor2) {
        return checkEligible(classDescriptor2);
    }

    private static final boolean checkEligible(ClassDescriptor2 classDescriptor2) {
        return SupportedTypes.getSupportedNames().contains(DescriptorNames.nameOf(classDescriptor2)) || classDescriptor2.getAnnotations().hasAnnotation(SupportedTypes.getMarkerAnnotation());
    }
}
