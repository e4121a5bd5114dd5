package de.rendavia.mticket.response;

import java.util.List;

/**
 * Builds the path elements of a class loader's path list.
 */
public interface PathElementsResolver {
    Object[] makePathElements(Object pathList, List files, List suppressedExceptions);
}
