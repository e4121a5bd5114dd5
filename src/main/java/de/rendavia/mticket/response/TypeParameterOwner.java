/*
 * A ClassifierDescriptor that also exposes its list of TypeParameter entries.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

public interface TypeParameterOwner extends ClassifierDescriptor {
    List<TypeParameter> getTypeParameters();
}
