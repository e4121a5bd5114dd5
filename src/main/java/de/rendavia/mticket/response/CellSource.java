/*
 * Declaration descriptor that also exposes a collection of FunctionRef cells through getCells.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

public interface CellSource extends DeclarationDescriptor {
    Collection<FunctionRef> getCells();
}
