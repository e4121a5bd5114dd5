/*
 * Works on descriptor objects. buildParameterChain spreads a ProductIdentity's parts across a
 * chain of SelectableItems: each level takes as many parts as it has items, and the rest go to the
 * level reached through unwrap(). getAllTypeParameters returns a SelectableItems' declared type
 * parameters, followed by bindings for the parameters it captures from enclosing callables and
 * from the nearest enclosing ClassDescriptor2. To walk the parents it combines IsCallableFilter,
 * NonSyntheticFilter and TypeParameterListMapper.
 */
package de.rendavia.mticket.response;

import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

public final class CallableTypeParametersKt {
    public static final ClassifierType2 buildParameterChain(ProductIdentity productIdentity) {
        Intrinsics.checkNotNullParameter(productIdentity, "<this>");
        ClassifierDescriptor selectableItemsDescriptor = productIdentity.getMetadata().getClassifier();
        // A classifier that is not a SelectableItems becomes null here, and the whole chain is
        // then null.
        return buildParameterChainLevel(productIdentity, selectableItemsDescriptor instanceof SelectableItems ? (SelectableItems) selectableItemsDescriptor : null, 0);
    }

    private static final ClassifierType2 buildParameterChainLevel(ProductIdentity productIdentity, SelectableItems selectable, int argNumber) {
        SelectableItems selectableItems;
        // A null or error level ends the recursion with null.
        if (selectable == null || ErrorTypes.isError(selectable)) {
            return null;
        }
        // Example: with argNumber 0 and 2 items, totalArgs is 2 and this level takes parts 0 and
        // 1.
        int totalArgs = argNumber + selectable.getItems().size();
        // A level that is not available takes every remaining part and ends the chain. A count
        // mismatch is passed to ClassifierErrors.checkTypeParameterCount, but the sublist is still
        // built from argNumber to the end.
        if (!selectable.isAvailable()) {
            if (totalArgs != productIdentity.getParts().size()) {
                ClassifierErrors.checkTypeParameterCount(selectable);
            }
            return new ClassifierType2(selectable, productIdentity.getParts().subList(argNumber, productIdentity.getParts().size()), null);
        }
        // Requires parts to hold at least totalArgs entries; otherwise subList throws.
        List<TypeProjection> currentArgs = productIdentity.getParts().subList(argNumber, totalArgs);
        VisitableNode unwrap = selectable.unwrap();
        if (unwrap instanceof SelectableItems) {
            selectableItems = (SelectableItems) unwrap;
        }
        else {
            selectableItems = null;
        }
        // The next level starts at offset totalArgs. Example: with 3 parts and an outer level of 2
        // items, an inner level that is not available receives part 2 only.
        return new ClassifierType2(selectable, currentArgs, buildParameterChainLevel(productIdentity, selectableItems, totalArgs));
    }

    private static final TypeParameterBinding createTypeParameterBinding(TypeParameterDescriptor typeParameter, VisitableNode node, int relativePosition) {
        return new TypeParameterBinding(typeParameter, node, relativePosition);
    }

    public static final List<TypeParameterDescriptor> getAllTypeParameters(SelectableItems selectable) {
        ClassDescriptor2 parent;
        Intrinsics.checkNotNullParameter(selectable, "<this>");
        List<TypeParameterDescriptor> declaredTypeParameters = selectable.getItems();
        Intrinsics.checkNotNullExpressionValue(declaredTypeParameters, "declaredTypeParameters");
        // Only a SelectableItems that is available, or one that unwraps to a callable, can capture
        // outer parameters; every other one returns its declared list.
        if (!selectable.isAvailable() && !(selectable.unwrap() instanceof CallableDescriptor)) {
            return declaredTypeParameters;
        }
        // Type parameters of the directly enclosing callables, constructors excluded
        List ownTypeParameters = SequencesKt.toList(SequencesKt.flatMap(SequencesKt.filter(SequencesKt.takeWhile(DescriptorUtils.getParents(selectable), IsCallableFilter.INSTANCE), NonSyntheticFilter.INSTANCE), TypeParameterListMapper.INSTANCE));
        // Finds the first ClassDescriptor2 among the parents, or null if there is none.
        Iterator<VisitableNode> it = DescriptorUtils.getParents(selectable).iterator();
        while (true) {
            if (it.hasNext()) {
                VisitableNode next = it.next();
                if (next instanceof ClassDescriptor2) {
                    parent = (ClassDescriptor2) next;
                    break;
                }
            }
            else {
                parent = null;
                break;
            }
        }
        ClassifierDescriptor classDescriptor = parent;
        ListFormat listFormat = classDescriptor != null ? classDescriptor.getListItem() : null;
        List containingClassParameters;
        // A missing class, list item or parameter list all reduce to an empty list.
        if (listFormat == null || (containingClassParameters = listFormat.getParameters()) == null) {
            containingClassParameters = CollectionsKt.emptyList();
        }
        // When nothing is captured, the declared list is returned as is, with no new list built.
        if (ownTypeParameters.isEmpty() && containingClassParameters.isEmpty()) {
            List<TypeParameterDescriptor> items = selectable.getItems();
            Intrinsics.checkNotNullExpressionValue(items, "declaredTypeParameters");
            return items;
        }
        // Callable parameters come before the class parameters.
        Iterable combinedParameters = CollectionsKt.plus(ownTypeParameters, containingClassParameters);
        Collection capturedParameters = new ArrayList(CollectionsKt.collectionSizeOrDefault(combinedParameters, 10));
        Iterator iterator = combinedParameters.iterator();
        while (iterator.hasNext()) {
            TypeParameterDescriptor typeParameter = (TypeParameterDescriptor) iterator.next();
            Intrinsics.checkNotNullExpressionValue(typeParameter, "it");
            // Every captured binding gets the same relativePosition, the declared count. Example:
            // with 2 declared and 3 captured, the result has 5 entries and each binding is given
            // 2.
            capturedParameters.add(createTypeParameterBinding(typeParameter, selectable, declaredTypeParameters.size()));
        }
        return CollectionsKt.plus(declaredTypeParameters, capturedParameters);
    }
}
