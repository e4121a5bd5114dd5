package de.rendavia.mticket.response;

import java.util.Collection;

/**
 * Supplies the collection of cells for a declaration.
 */
public interface CellSource extends DeclarationDescriptor {
    Collection<FunctionRef> getCells();
}
