/*
 * Extends Kotlin reflection's classifier contract with a visibility query and abstract, final and
 * inline modifier queries.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

public interface ClassLike extends ClassifierDescriptor {
    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isInline();
}
