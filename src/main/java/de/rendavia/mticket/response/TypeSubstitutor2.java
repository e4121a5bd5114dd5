/*
 * A type substitution that looks up a replacement for a key's metadata through getReplacement. The
 * nested Factory builds either a MapSubstitution, which keys the arguments by each parameter's
 * key, or an IndexedSubstitution, which matches them by position. The static helpers forward to
 * one shared Factory instance.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.MapsKt;

public abstract class TypeSubstitutor2 extends KotlinTypeBase {
    /**
     * A single shared factory that the static create methods go through.
     */
    public static final Factory factory = new Factory(null);

    public abstract TypeProjection getReplacement(ListItem2 key);

    public static final KotlinTypeBase createFromTypeConstructor(ListItem2 typeConstructor, List<? extends TypeProjection> arguments) {
        return factory.buildSubstitution(typeConstructor, arguments);
    }

    public static final TypeSubstitutor2 createFromMap(Map<ListItem2, ? extends TypeProjection> typeProjectionMap) {
        return factory.createFromMap(typeProjectionMap);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Public constructor with a marker argument that forwards to the private one. The shared
         * factory field is built through it with null.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // bit 2 of the mask selects the default (false) for the approximate flag
        public static TypeSubstitutor2 createMapSubstitutionDefault(Factory factory, Map map, boolean approximate, int defaultsMask, Object unused) {
            // createFromMap passes mask 2, so approximate is forced to false whatever value is
            // given. A mask of 0 would keep the given flag.
            return factory.createMapSubstitution(map, (defaultsMask & 2) != 0 ? false : approximate);
        }

        public final KotlinTypeBase createFromKotlinType(ProductIdentity kotlinType) {
            Intrinsics.f(kotlinType, "kotlinType");
            // Uses the type's metadata as the constructor and its parts as the arguments.
            return buildSubstitution(kotlinType.getMetadata(), kotlinType.getParts());
        }

        public final TypeSubstitutor2 createFromMap(Map<ListItem2, ? extends TypeProjection> map) {
            Intrinsics.f(map, "map");
            return createMapSubstitutionDefault(this, map, false, 2, null);
        }

        public final KotlinTypeBase buildSubstitution(ListItem2 typeConstructor, List<? extends TypeProjection> arguments) {
            Intrinsics.f(typeConstructor, "typeConstructor");
            Intrinsics.f(arguments, "arguments");
            // The decision depends only on the last parameter. An empty parameter list always
            // leads to the indexed substitution.
            List<TypeParameterDescriptor> parameters = typeConstructor.getParameters();
            Intrinsics.e(parameters, "typeConstructor.parameters");

            // a flagged last parameter means the arguments are mapped by each parameter's key instead of by index
            TypeParameterDescriptor lastParameter = CollectionsKt.v0(parameters);
            boolean useMapSubstitution = lastParameter == null ? false : lastParameter.v();
            if (useMapSubstitution) {
                List<TypeParameterDescriptor> parameters2 = typeConstructor.getParameters();
                Intrinsics.e(parameters2, "typeConstructor.parameters");
                // The list is presized to the parameter count, or to 10 when that count is not
                // known.
                Collection keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(parameters2, 10));
                for (TypeParameterDescriptor parameter : parameters2) {
                    keys.add(parameter.i());
                }
                // zip pairs keys with arguments up to the shorter list. With 3 parameters and 2
                // arguments, the map has 2 entries and the third key gets no replacement. When
                // keys repeat, toMap keeps the last pair.
                return createMapSubstitutionDefault(this, MapsKt.toMap(CollectionsKt.zip(keys, arguments)), false, 2, null);
            }
            // Otherwise arguments are matched to parameters by position.
            return new IndexedSubstitution(parameters, arguments);
        }

        public final TypeSubstitutor2 createMapSubstitution(final Map<ListItem2, ? extends TypeProjection> map, boolean approximate) {
            Intrinsics.f(map, "map");
            return new MapSubstitution(map, approximate);
        }
    }

    @Override
    public TypeProjection get(ProductIdentity key) {
        Intrinsics.f(key, "key");
        // Looks up by the key's metadata, the same kind of value buildSubstitution uses as map
        // keys.
        return getReplacement(key.getMetadata());
    }
}
