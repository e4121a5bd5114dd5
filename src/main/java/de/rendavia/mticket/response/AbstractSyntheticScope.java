/*
 * Base class for lazy Java scopes that answers three LazyJavaScope hooks with fixed results:
 * method signatures are built straight from the pieces passed in, no extra functions are added,
 * and there is no companion descriptor. Subclasses therefore only supply the remaining abstract
 * members of LazyJavaScope.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;
import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class AbstractSyntheticScope extends LazyJavaScope {
    public AbstractSyntheticScope(LazyJavaResolverContext lazyJavaResolverContext) {
        super(lazyJavaResolverContext, null, 2, null);
        Intrinsics.f(lazyJavaResolverContext, "c");
    }

    /**
     * The signature data reuses returnType, valueParameters and methodTypeParameters exactly as
     * passed, with null in the second slot and false as the flag. Nothing is read from tripInfo
     * when building it.
     */
    @Override
    protected LazyJavaScope.MethodSignatureData resolveMethodSignature(TripInfo tripInfo, List<? extends TypeParameterDescriptor> list, ProductIdentity productIdentity, List<? extends ValueParameter> list2) {
        Intrinsics.f(tripInfo, "method");
        Intrinsics.f(list, "methodTypeParameters");
        Intrinsics.f(productIdentity, "returnType");
        Intrinsics.f(list2, "valueParameters");
        return new LazyJavaScope.MethodSignatureData(productIdentity, null, list2, list, false, CollectionsKt.i());
    }

    /**
     * Leaves the result collection untouched, so this scope contributes no functions for any name
     * beyond those it declares.
     */
    @Override
    protected void computeNonDeclaredFunctions(Name name, Collection<CallableDescriptor> collection) {
        Intrinsics.f(name, "name");
        Intrinsics.f(collection, "result");
    }

    /**
     * No companion for any subclass unless it overrides this.
     */
    @Override
    protected ChainableModel getCompanionDescriptor() {
        return null;
    }
}
