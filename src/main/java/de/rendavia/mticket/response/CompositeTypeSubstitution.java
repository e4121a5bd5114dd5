/*
 * Chains two KotlinTypeBase substitutions so they act as one: the first is applied, then the
 * second works on its output. The flags a() and b() are true when either part's flag is true, a
 * key lookup falls back from the first part to the second, and f() is always false here.
 * Combiner.combine builds the chain, and it returns one operand directly when the other's f() is
 * true.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public final class CompositeTypeSubstitution extends KotlinTypeBase {

    public static final Combiner Companion = new Combiner(null);
    private final KotlinTypeBase first;
    private final KotlinTypeBase second;

    private CompositeTypeSubstitution(KotlinTypeBase first, KotlinTypeBase second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The marker argument is ignored; this only forwards to the private constructor.
     */
    public CompositeTypeSubstitution(KotlinTypeBase first, KotlinTypeBase second, DefaultConstructorMarker marker) {
        this(first, second);
    }

    @Override
    public boolean a() {
        return first.a() || second.a();
    }

    @Override
    public boolean b() {
        return first.b() || second.b();
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public Annotations d(Annotations annotations) {
        Intrinsics.f(annotations, "annotations");
        return second.d(first.d(annotations));
    }

    @Override
    public TypeProjection e(ProductIdentity key) {
        Intrinsics.f(key, "key");
        TypeProjection typeProjection = first.e(key);
        // A non-null projection from the first part wins; the second is asked only when the first
        // gives null.
        return typeProjection == null ? second.e(key) : typeProjection;
    }

    @Override
    public ProductIdentity g(ProductIdentity topLevelType, TypeVariance position) {
        Intrinsics.f(topLevelType, "topLevelType");
        Intrinsics.f(position, "position");
        // Both steps get the same position, and the second works on the type the first produced.
        return second.g(first.g(topLevelType, position), position);
    }

    public static final KotlinTypeBase combineTypes(KotlinTypeBase first, KotlinTypeBase second) {
        return Companion.combine(first, second);
    }

    public static final class Combiner {
        private Combiner() { }

        public Combiner(DefaultConstructorMarker marker) {
            this();
        }

        public final KotlinTypeBase combine(KotlinTypeBase first, KotlinTypeBase second) {
            Intrinsics.f(first, "first");
            Intrinsics.f(second, "second");
            // If both operands report f() true, second is returned.
            if (first.f()) {
                return second;
            }
            if (second.f()) {
                return first;
            }
            return new CompositeTypeSubstitution(first, second, null);
        }
    }
}
