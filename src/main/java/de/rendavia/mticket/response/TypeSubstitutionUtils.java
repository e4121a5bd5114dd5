/*
 * Builds a type substitution that maps, by position, each declared type parameter of one class
 * descriptor to the default type of the other descriptor's parameter. The constructors of the
 * source parameters are collected, the target defaults are wrapped as projections, and the two
 * lists are zipped into pairs that become the map given to TypeMapping.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.List;

public final class TypeSubstitutionUtils {
    public static final TypeMapping buildSubstitutor(ClassDescriptor2 from, ClassDescriptor2 to) {
        List pairs;
        Intrinsics.checkParameter(from, "from");
        Intrinsics.checkParameter(to, "to");
        from.getDeclaredTypeParameters().size();
        to.getDeclaredTypeParameters().size();
        List<TypeParameterInfo> fromParameters = from.getDeclaredTypeParameters();
        Intrinsics.checkExpression(fromParameters, "from.declaredTypeParameters");
        // Each entry is the type constructor of a source parameter and becomes a key in the
        // resulting map.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(fromParameters, 10));
        for (TypeParameterInfo typeParameter : fromParameters) {
            arrayList.add(typeParameter.getTypeConstructor());
        }
        List<TypeParameterInfo> toParameters = to.getDeclaredTypeParameters();
        Intrinsics.checkExpression(toParameters, "to.declaredTypeParameters");
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(toParameters, 10));
        for (TypeParameterInfo typeParameter2 : toParameters) {
            SimpleTypeInfo defaultType = typeParameter2.getDefaultType();
            Intrinsics.checkExpression(defaultType, "it.defaultType");
            // Each target parameter contributes its own default type as a projection. For example,
            // the first parameter of the source maps to the default type of the target's first
            // parameter.
            arrayList2.add(TypeProjections.asProjection(defaultType));
        }
        // pairs each source type constructor with the matching target default type
        pairs = CollectionUtils.zip(arrayList, arrayList2);
        // The zipped pairs become a map, and the remaining TypeMapping options are left at their
        // defaults, with false passed explicitly.
        return TypeMapping.Companion.fromMap$default(TypeMapping.Companion, MapUtils.toMap(pairs), false, 2, null);
    }
}
