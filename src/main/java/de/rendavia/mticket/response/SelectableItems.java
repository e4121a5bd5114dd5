/*
 * Declares a classifier descriptor that also exposes a list of type parameter descriptors through
 * getItems and an availability flag.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

public interface SelectableItems extends ClassifierDescriptor, DeclarationElement, TransitItem, SelfTypedElement<SelectableItems> {
    List<TypeParameterDescriptor> getItems();

    boolean isAvailable();
}
