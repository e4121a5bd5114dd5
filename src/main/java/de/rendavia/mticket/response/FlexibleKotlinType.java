/*
 * Abstract Kotlin type described by a lower and an upper bound, both simple types. Annotations,
 * arguments, constructor, nullability and member scope are all read from getDelegate, which each
 * subclass supplies, so the delegate decides every one of those answers. The two bounds are only
 * stored and returned. toString goes through the default TypeRenderer, while render leaves the
 * text for a given renderer and options to subclasses.
 */
package de.rendavia.mticket.response;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.TypeArgument;

public abstract class FlexibleKotlinType extends ResolvedType implements TypeBoundsHolder {
    private final SimpleKotlinType lowerBound;
    private final SimpleKotlinType upperBound;

    public FlexibleKotlinType(SimpleKotlinType lowerBound, SimpleKotlinType upperBound) {
        super(null);
        Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
        Intrinsics.checkNotNullParameter(upperBound, "upperBound");
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public TypeAnnotations getAnnotations() {
        return getDelegate().getAnnotations();
    }

    @Override
    public List<TypeArgument> getArguments() {
        return getDelegate().getArguments();
    }

    @Override
    public ListItem2 getConstructor() {
        return getDelegate().getConstructor();
    }

    @Override
    public boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    public final SimpleKotlinType getLowerBound() {
        return lowerBound;
    }

    @Override
    public TypeMemberScope getMemberScope() {
        return getDelegate().getMemberScope();
    }

    public final SimpleKotlinType getUpperBound() {
        return upperBound;
    }

    @Override
    public String toString() {
        return TypeRenderer.DEFAULT.renderType(this);
    }

    public abstract SimpleKotlinType getDelegate();

    public abstract String render(TypeRenderer renderer, RenderOptions options);
}
