/*
 * Resolves Java type parameters to descriptors. Parameters declared by the owner passed to the
 * constructor get a JavaTypeParameterDescriptor, produced through a function created by the
 * context settings. Any other parameter is handed to the type parameter resolver held by the
 * context, so lookups fall outward when this owner does not declare the parameter.
 */
package de.rendavia.mticket.response;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;

public final class TypeParameterResolver implements TypeParameterLookup {
	private final JavaResolverContext context;
	private final VisitableNode containingDeclaration;
	private final int firstIndex;
	private final Map<CellSource, Integer> typeParameterIndices;
	private final FilterFunction<CellSource, JavaTypeParameterDescriptor> cache;

	public TypeParameterResolver(final JavaResolverContext context, VisitableNode containingDeclaration, Annotated typeParameterOwner, int firstIndex) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(containingDeclaration, "containingDeclaration");
		Intrinsics.checkNotNullParameter(typeParameterOwner, "typeParameterOwner");
		this.context = context;
		this.containingDeclaration = containingDeclaration;
		this.firstIndex = firstIndex;
		// Keys are the owner's type parameters; the values are the offsets that the descriptor
		// factory adds to firstIndex.
		this.typeParameterIndices = CollectionIndexing.mapToIndex(typeParameterOwner.getTypeParameters());
		// Descriptors are built once per type parameter; parameters not owned here resolve to null
		this.cache = context.getSettings().createCachedFunction(new Function1<CellSource, JavaTypeParameterDescriptor>() {
			@Override
			public final JavaTypeParameterDescriptor invoke(CellSource typeParameter) {
				Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
				Integer index = (Integer) TypeParameterResolver.this.typeParameterIndices.get(typeParameter);
				JavaTypeParameterDescriptor descriptor = null;
				if (index != null) {
					int intValue = index.intValue();
					// The descriptor is built in a child context of this resolver's context and
					// this resolver, carrying the containing declaration's annotations. Its index
					// is firstIndex plus the offset, so firstIndex 2 and offset 1 give index 3.
					descriptor = new JavaTypeParameterDescriptor(ResolverContexts.withAnnotations(ResolverContexts.childContext(TypeParameterResolver.this.context, TypeParameterResolver.this), TypeParameterResolver.this.containingDeclaration.getAnnotations()), typeParameter, TypeParameterResolver.this.firstIndex + intValue, TypeParameterResolver.this.containingDeclaration);
				}
				return descriptor;
			}
		});
	}

	@Override
	@Nullable
	public TypeParameterDescriptor resolveTypeParameter(@NotNull CellSource javaTypeParameter) {
		Intrinsics.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
		// A null from the cache means the parameter is not in this owner's index map, which
		// triggers the fallback below.
		TypeParameterDescriptor typeParameterDescriptor = this.cache.invoke(javaTypeParameter);
		if (typeParameterDescriptor != null) {
			return typeParameterDescriptor;
		}
		return this.context.getTypeParameterResolver().resolveTypeParameter(javaTypeParameter);
	}
}
