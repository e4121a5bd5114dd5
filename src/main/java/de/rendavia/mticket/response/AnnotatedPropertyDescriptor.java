/*
 * Couples annotations, handed to the superclass, with a PropertyRef held in a final field that
 * cannot change after construction; both constructor arguments must be non-null.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

public final class AnnotatedPropertyDescriptor extends AnnotatedDescriptor implements PropertyDescriptor {
    private final PropertyRef correspondingProperty;

    public AnnotatedPropertyDescriptor(Annotations annotations, PropertyRef correspondingProperty) {
        super(annotations);
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(correspondingProperty, "correspondingProperty");
        this.correspondingProperty = correspondingProperty;
    }
}
