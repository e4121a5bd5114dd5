/*
 * Interface extending tb0 that adds lookups for capabilities, builtins, classifiers, contributed
 * members and supertypes, plus an equivalence test. TypeDeclarationDefaults holds shared bodies
 * for accept and getOriginal that implementations can delegate to.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public interface TypeDeclaration extends tb0 {

    final class TypeDeclarationDefaults {
        /**
         * The visitor's i method is called with the declaration itself, and its result of type R
         * is returned unchanged.
         */
        public static <R, D> R accept(TypeDeclaration declaration, xb0<R, D> visitor, D data) {
            Intrinsics.f(declaration, "this");
            Intrinsics.f(visitor, "visitor");
            return visitor.i(declaration, data);
        }

        /**
         * Returns null in every case, so implementations that delegate here report no separate
         * original.
         */
        public static tb0 getOriginal(TypeDeclaration declaration) {
            Intrinsics.f(declaration, "this");
            return null;
        }
    }

    <T> T getCapability(y62<T> key);

    kotlin.reflect.jvm.internal.impl.builtins.b getBuiltIns();

    ql2 findClassifier(v01 name);

    Collection<v01> getContributedMembers(v01 name, Function1<? super l92, Boolean> nameFilter);

    List<TypeDeclaration> getSupertypes();

    boolean isEquivalentTo(TypeDeclaration declaration);
}
