/*
 * Combines several member providers into one: each call checks its non-null arguments, then runs
 * the same call on every delegate in list order. Name queries concatenate the delegates' lists and
 * keep duplicates. The descriptor methods hand every delegate the caller's same result collection
 * in turn, so any change one delegate makes to it is visible to the next.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class CompositeMemberScope implements SyntheticJavaPartsProvider {
    private final List<SyntheticJavaPartsProvider> delegates;

    public CompositeMemberScope(List<? extends SyntheticJavaPartsProvider> inner) {
        Intrinsics.checkParameter(inner, "inner");
        // The list is kept as passed, not copied, so later changes to it by its owner change which
        // delegates run.
        this.delegates = (List<SyntheticJavaPartsProvider>) inner;
    }

    @Override
    public List<Name> loadKeys(ClassDescriptor2 thisDescriptor) {
        Intrinsics.checkParameter(thisDescriptor, "thisDescriptor");
        Iterable children = this.delegates;
        ArrayList  delegates = new ArrayList();

        for (Object element : (Iterable) children) {
            SyntheticJavaPartsProvider scope = (SyntheticJavaPartsProvider) element;
            CollectionUtils.addAll((Collection<? super Name>)delegates, scope.loadKeys(thisDescriptor));
        }
        return (List<Name>) delegates;
    }

    @Override
    public void saveTickets(ClassDescriptor2 thisDescriptor, List<RouteSearchBuilder> result) {
        Intrinsics.checkParameter(thisDescriptor, "thisDescriptor");
        Intrinsics.checkParameter(result, "result");
        Iterator<SyntheticJavaPartsProvider> iterator = delegates.iterator();
        while (iterator.hasNext()) {
            SyntheticJavaPartsProvider x = iterator.next();
            x.saveTickets(thisDescriptor, result);
        }
    }

    @Override
    public void addCodes(ClassDescriptor2 thisDescriptor, Name name, Collection<FunctionDescriptor> result) {
        Intrinsics.checkParameter(thisDescriptor, "thisDescriptor");
        Intrinsics.checkParameter(name, "name");
        Intrinsics.checkParameter(result, "result");
        Iterator<SyntheticJavaPartsProvider> iterator = delegates.iterator();
        while (iterator.hasNext()) {
            SyntheticJavaPartsProvider x = iterator.next();
            x.addCodes(thisDescriptor, name, result);
        }
    }

    @Override
    public List<Name> loadNames(ClassDescriptor2 thisDescriptor) {
        Intrinsics.checkParameter(thisDescriptor, "thisDescriptor");
        Iterable children = this.delegates;
        ArrayList  delegates = new ArrayList();

        for (Object element : (Iterable) children) {
            SyntheticJavaPartsProvider scope = (SyntheticJavaPartsProvider) element;
            CollectionUtils.addAll((Collection<? super Name>)delegates, scope.loadNames(thisDescriptor));
        }
        return (List<Name>) delegates;
    }

    @Override
    public void removeCodes(ClassDescriptor2 thisDescriptor, Name name, Collection<FunctionDescriptor> result) {
        Intrinsics.checkParameter(thisDescriptor, "thisDescriptor");
        Intrinsics.checkParameter(name, "name");
        Intrinsics.checkParameter(result, "result");
        Iterator<SyntheticJavaPartsProvider> iterator = delegates.iterator();
        while (iterator.hasNext()) {
            iterator.next().removeCodes(thisDescriptor, name, result);
        }
    }
}
