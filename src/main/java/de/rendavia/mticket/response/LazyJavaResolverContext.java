/*
 * Holds the shared components, a type parameter resolver and lazily computed default type
 * qualifiers for one resolution context. It also creates a type parameter scope bound to this
 * context. The module and settings getters pass straight through to components.
 */
package de.rendavia.mticket.response;

public final class LazyJavaResolverContext {
    private final LazyJavaComponents components;
    /**
     * Holds the same Lazy as delegateForDefaultTypeQualifiers; getDefaultTypeQualifiers forces it
     * on its first call.
     */
    private final kotlin.Lazy lazyDefaultTypeQualifiers;
    private final TypeParameterResolver typeParameterResolver;
    private final LazyTypeParameterScope typeParameterScope;
    private final kotlin.Lazy<QualifierMap> delegateForDefaultTypeQualifiers;

    public LazyJavaResolverContext(LazyJavaComponents components, TypeParameterResolver typeParameterResolver,
            kotlin.Lazy<QualifierMap> delegateForDefaultTypeQualifiers) {
        Intrinsics.checkNotNullParameter(components, "components");
        Intrinsics.checkNotNullParameter(typeParameterResolver, "typeParameterResolver");
        Intrinsics.checkNotNullParameter(delegateForDefaultTypeQualifiers, "delegateForDefaultTypeQualifiers");
        this.components = components;
        this.typeParameterResolver = typeParameterResolver;
        this.delegateForDefaultTypeQualifiers = delegateForDefaultTypeQualifiers;
        this.lazyDefaultTypeQualifiers = delegateForDefaultTypeQualifiers;
        // Built last and given this, so the scope sees every other field already set.
        this.typeParameterScope = new LazyTypeParameterScope(this, typeParameterResolver);
    }

    public final LazyJavaComponents getComponents() {
        return components;
    }

    public final QualifierMap getDefaultTypeQualifiers() {
        return (QualifierMap)lazyDefaultTypeQualifiers.getValue();
    }

    public final kotlin.Lazy<QualifierMap> getDelegateForDefaultTypeQualifiers() {
        return delegateForDefaultTypeQualifiers;
    }

    public final TypeDeclaration getModule() {
        return components.getModuleDescriptor();
    }

    public final KotlinType2 getSettings() {
        return components.getSettings();
    }

    public final TypeParameterResolver getTypeParameterResolver() {
        return typeParameterResolver;
    }

    public final LazyTypeParameterScope getTypeParameterScope() {
        return typeParameterScope;
    }
}
