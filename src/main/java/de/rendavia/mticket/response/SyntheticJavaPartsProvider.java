package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Supplies extra members of a Java class to the reflection copies: the names of synthetic and
 * static functions, the functions for one name, and constructors. {@link CompositeMemberScope}
 * joins several of them.
 */
public interface SyntheticJavaPartsProvider {
    List<Name> loadKeys(ClassDescriptor2 thisDescriptor);

    void saveTickets(ClassDescriptor2 thisDescriptor, List<RouteSearchBuilder> result);

    void addCodes(ClassDescriptor2 thisDescriptor, Name name, Collection<FunctionDescriptor> result);

    List<Name> loadNames(ClassDescriptor2 thisDescriptor);

    void removeCodes(ClassDescriptor2 thisDescriptor, Name name, Collection<FunctionDescriptor> result);
}
