/*
 * Builds, once in the static block, a fixed table from eight builtin members (name, ordinal, two
 * size members, length, keys, values and entries) to Java names, which match the short names
 * except keys to keySet and entries to entrySet. Three views are then derived from it: its key
 * set, the set of short names, and a reverse index from each Java name to the builtin short names
 * that map to it. The getters on the singleton INSTANCE return the stored objects themselves, and
 * no code here changes them after the static block.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class BuiltinSpecialMethods {
    public static final BuiltinSpecialMethods INSTANCE = new BuiltinSpecialMethods();
    /**
     * Keys are fully qualified builtin members and values are Java names; the two size keys are
     * distinct but share the Java name size.
     */
    private static final Map<FqName, Name> builtinToJavaNames;
    /**
     * Reverse index built from builtinToJavaNames: each Java name maps to the short names of every
     * key pointing at it, duplicates kept, so size maps to the two-element list [size, size].
     */
    private static final Map<Name, List<Name>> builtinAliases;
    private static final Set<FqName> builtinKeys;
    /**
     * Short names of the keys as a set; the two size keys collapse into one element, so eight keys
     * give seven names.
     */
    private static final Set<Name> builtinNames;

    static {
        FqNameUnsafe enumFqName = kotlin.reflect.jvm.internal.impl.builtins.d.a.j;
        // childOfUnsafe is used when the parent is an FqNameUnsafe, childOf when it is already an
        // FqName.
        FqName enumNameFqName = BuiltinFqNames.childOfUnsafe(enumFqName, "name");
        Name enumNameJava = Name.identifier("name");
        FqName enumOrdinalFqName = BuiltinFqNames.childOfUnsafe(enumFqName, "ordinal");
        Name enumOrdinalJava = Name.identifier("ordinal");
        FqName collectionSizeFqName = BuiltinFqNames.childOf(kotlin.reflect.jvm.internal.impl.builtins.d.a.r, "size");
        Name collectionSizeJava = Name.identifier("size");
        FqName mapFqName = kotlin.reflect.jvm.internal.impl.builtins.d.a.v;
        FqName mapSizeFqName = BuiltinFqNames.childOf(mapFqName, "size");
        Name mapSizeJava = Name.identifier("size");
        FqName lengthFqName = BuiltinFqNames.childOfUnsafe(kotlin.reflect.jvm.internal.impl.builtins.d.a.e, "length");
        Name lengthJava = Name.identifier("length");
        FqName mapKeysFqName = BuiltinFqNames.childOf(mapFqName, "keys");
        Name mapKeysJava = Name.identifier("keySet");
        FqName mapValuesFqName = BuiltinFqNames.childOf(mapFqName, "values");
        Name mapValuesJava = Name.identifier("values");
        // mapFqName is the parent for size, keys, values and entries, so those four keys differ
        // only in their last segment.
        builtinToJavaNames = MapBuilder.mapOf(PairFactory.pairOf(enumNameFqName, enumNameJava), PairFactory.pairOf(enumOrdinalFqName, enumOrdinalJava), PairFactory.pairOf(collectionSizeFqName, collectionSizeJava), PairFactory.pairOf(mapSizeFqName, mapSizeJava), PairFactory.pairOf(lengthFqName, lengthJava), PairFactory.pairOf(mapKeysFqName, mapKeysJava), PairFactory.pairOf(mapValuesFqName, mapValuesJava), PairFactory.pairOf(BuiltinFqNames.childOf(mapFqName, "entries"), Name.identifier("entrySet")));
        Map<FqName, Name> map = builtinToJavaNames;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(map.entrySet(), 10));
        for (Map.Entry<FqName, Name> entry : map.entrySet()) {
            // Only the last segment of each key is kept, so the parent is dropped and both size
            // keys yield the same pair (size, size).
            arrayList.add(new Pair(entry.getKey().shortName(), entry.getValue()));
        }
        // Group the builtin short names by the Java name they map to
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            Name name = (Name) pair.getSecond();
            // The first occurrence of a Java name creates its list and later ones append to it,
            // which is how size gets its second element.
            Object obj = linkedHashMap.get(name);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(name, obj);
            }
            ((List) obj).add(pair.getFirst());
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapBuilder.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            linkedHashMap2.put(entry2.getKey(), CollectionUtils.toList((Iterable) entry2.getValue()));
        }
        builtinAliases = linkedHashMap2;
        // builtinKeys is the key-set view of builtinToJavaNames, not a separate collection.
        Set<FqName> keySet = builtinToJavaNames.keySet();
        builtinKeys = keySet;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(keySet, 10));
        Iterator<FqName> it2 = keySet.iterator();
        while (it2.hasNext()) {
            arrayList2.add(it2.next().shortName());
        }
        builtinNames = CollectionUtils.toSet(arrayList2);
    }

    private BuiltinSpecialMethods() {
    }

    public final Map<FqName, Name> getBuiltinToJavaNames() {
        return builtinToJavaNames;
    }

    public final Set<FqName> getBuiltinKeys() {
        return builtinKeys;
    }

    public final Set<Name> getBuiltinNames() {
        return builtinNames;
    }

    /**
     * Reverse lookup from a Java name to the builtin short names mapped to it, or an empty list
     * when the name is not a Java name in the table. Example: keySet gives [keys], size gives
     * [size, size], and keys itself gives an empty list because it only appears as a builtin name.
     */
    public final List<Name> getAliasesFor(Name name) {
        Intrinsics.checkNotNullParameter(name, "name1");
        List<Name> list = builtinAliases.get(name);
        return list == null ? CollectionUtils.emptyList() : list;
    }
}
