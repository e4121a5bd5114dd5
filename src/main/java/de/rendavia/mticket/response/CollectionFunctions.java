/*
 * Gathers many collection helpers behind one static class. Each method forwards its arguments
 * unchanged to a single call on IterableFunctions, MutableCollectionFunctions,
 * BasicCollectionFunctions, JvmCollectionFunctions, JvmIterableFunctions, IterableSizeFunctions,
 * SortFunctions or ReversedViewFunctions, and returns that call's result. The class keeps no state
 * and needs no call order, so results, null handling and exceptions all come from the target
 * methods. Many names are overloaded, and Java picks the overload at compile time from the static
 * argument types, so the same object can reach different targets depending on how it is declared.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/**
 * Because this class extends IterableFunctions, its static methods hide inherited ones with the
 * same signature. The explicit IterableFunctions qualifier in each body is what reaches the
 * superclass method; an unqualified call with the same argument types would call this class's own
 * method again.
 */
public final class CollectionFunctions extends IterableFunctions {
    /**
     * This is the first of three addAll overloads, chosen by the static type of the second
     * argument: ItemSequence here, Iterable below and an array after that. All three return
     * MutableCollectionFunctions' boolean unchanged.
     */
    public static <T> boolean addAll(Collection<? super T> collection, ItemSequence<? extends T> sequence) {
        return MutableCollectionFunctions.addAll(collection, sequence);
    }

    /**
     * The bound accepts only element types that compare with themselves or a supertype, such as
     * String or Integer.
     */
    public static <T extends Comparable<? super T>> T minOrNull(Iterable<? extends T> iterable) {
        return IterableFunctions.minOrNull(iterable);
    }

    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> iterable) {
        return MutableCollectionFunctions.addAll(collection, iterable);
    }

    /**
     * A separate name is required because an overload of minOrNull taking Iterable<Double> would
     * erase to the same signature, minOrNull(Iterable), as the generic one. The same holds for the
     * Float variant and the two maxOrNull variants.
     */
    public static Double minOrNullOfDoubles(Iterable<Double> iterable) {
        return IterableFunctions.minOrNullOfDoubles(iterable);
    }

    public static <T> boolean addAll(Collection<? super T> collection, T[] elements) {
        return MutableCollectionFunctions.addAll(collection, elements);
    }

    public static Float minOrNullOfFloats(Iterable<Float> iterable) {
        return IterableFunctions.minOrNullOfFloats(iterable);
    }

    public static <T> List<T> plus(Iterable<? extends T> iterable, Iterable<? extends T> iterable2) {
        return IterableFunctions.plus(iterable, iterable2);
    }

    public static <T> List<T> plus(Iterable<? extends T> iterable, T element) {
        return IterableFunctions.plus(iterable, element);
    }

    /**
     * With a predicate, a List statically typed as List resolves to the List overload further
     * down, while one typed as Iterable comes here. Both forms end in
     * MutableCollectionFunctions.removeAll.
     */
    public static <T> boolean removeAll(Iterable<? extends T> iterable, Function1<? super T, Boolean> function) {
        return MutableCollectionFunctions.removeAll(iterable, function);
    }

    /**
     * minus has Iterable and Collection forms, each for either a second Iterable or a single
     * element. A first argument declared as a Collection or List picks the Collection forms,
     * because Collection is the more specific type.
     */
    public static <T> List<T> minus(Iterable<? extends T> iterable, Iterable<? extends T> iterable2) {
        return IterableFunctions.minus(iterable, iterable2);
    }

    public static <T> boolean removeAll(Collection<? super T> collection, ItemSequence<? extends T> sequence) {
        return MutableCollectionFunctions.removeAll(collection, sequence);
    }

    public static <T> List<T> minus(Iterable<? extends T> iterable, T element) {
        return IterableFunctions.minus(iterable, element);
    }

    public static <T> boolean removeAll(Collection<? super T> collection, Iterable<? extends T> iterable) {
        return MutableCollectionFunctions.removeAll(collection, iterable);
    }

    public static <T> List<T> minus(Collection<? extends T> collection, Iterable<? extends T> iterable) {
        return IterableFunctions.minus(collection, iterable);
    }

    public static <T> boolean removeAll(Collection<? super T> collection, T[] elements) {
        return MutableCollectionFunctions.removeAll(collection, elements);
    }

    public static <T> List<T> minus(Collection<? extends T> collection, T element) {
        return IterableFunctions.minus(collection, element);
    }

    public static <T> boolean removeAll(List<T> list, Function1<? super T, Boolean> function) {
        return MutableCollectionFunctions.removeAll(list, function);
    }

    /**
     * Like first, last, single, take, drop, firstOrNull, lastOrNull and singleOrNull, toList has
     * an Iterable form and a narrower form. For example, a variable declared as Iterable<String>
     * comes here even if it holds an ArrayList, while one declared as List<String> goes to the
     * Collection form.
     */
    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return IterableFunctions.toList(iterable);
    }

    public static <T> T removeFirst(List<T> list) {
        return MutableCollectionFunctions.removeFirst(list);
    }

    public static <T> T first(Iterable<? extends T> iterable) {
        return IterableFunctions.first(iterable);
    }

    public static <T> T removeFirstOrNull(List<T> list) {
        return MutableCollectionFunctions.removeFirstOrNull(list);
    }

    public static <T> T first(List<? extends T> list) {
        return IterableFunctions.first(list);
    }

    public static <T> T removeLast(List<T> list) {
        return MutableCollectionFunctions.removeLast(list);
    }

    public static <T> T last(Iterable<? extends T> iterable) {
        return IterableFunctions.last(iterable);
    }

    /**
     * retainAll with an Iterable forwards to MutableCollectionFunctions, but the predicate form
     * further down forwards to IterableFunctions.
     */
    public static <T> boolean retainAll(Collection<? super T> collection, Iterable<? extends T> iterable) {
        return MutableCollectionFunctions.retainAll(collection, iterable);
    }

    public static <T> T single(List<? extends T> list) {
        return IterableFunctions.single(list);
    }

    /**
     * The IntRange2 can come from getIndices below, which takes any Collection.
     */
    public static <T> List<T> slice(List<? extends T> list, IntRange2 intRange2) {
        return IterableFunctions.slice(list, intRange2);
    }

    public static <T extends Comparable<? super T>> List<T> sorted(Iterable<? extends T> iterable) {
        return IterableFunctions.sorted(iterable);
    }

    /**
     * This is the only method forwarding to ReversedViewFunctions; it takes and returns List<T>
     * with the same T.
     */
    public static <T> List<T> asReversed(List<T> list) {
        return ReversedViewFunctions.asReversed(list);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return IterableFunctions.sortedWith(iterable, comparator);
    }

    public static <T> Set<T> subtract(Iterable<? extends T> iterable, Iterable<? extends T> iterable2) {
        return IterableFunctions.subtract(iterable, iterable2);
    }

    public static <T> List<T> drop(Iterable<? extends T> iterable, int i) {
        return IterableFunctions.drop(iterable, i);
    }

    /**
     * The Class argument is needed because R is erased at run time, so the element type cannot be
     * tested from the generic parameter alone.
     */
    public static <R> List<R> filterIsInstance(Iterable<?> iterable, Class<R> cls) {
        return JvmIterableFunctions.filterIsInstance(iterable, cls);
    }

    public static <T> List<T> take(List<? extends T> list, int i) {
        return IterableFunctions.take(list, i);
    }

    /**
     * Takes boxed Float values and returns a primitive float[]; toIntArray below does the same
     * with Integer and int[].
     */
    public static float[] toFloatArray(Collection<Float> collection) {
        return IterableFunctions.toFloatArray(collection);
    }

    public static <T> boolean retainAll(Iterable<? extends T> iterable, Function1<? super T, Boolean> function) {
        return IterableFunctions.retainAll(iterable, function);
    }

    public static <T> ItemSequence<T> asSequence(Iterable<? extends T> iterable) {
        return IterableFunctions.asSequence(iterable);
    }

    public static int[] toIntArray(Collection<Integer> collection) {
        return IterableFunctions.toIntArray(collection);
    }

    public static <T> boolean contains(Iterable<? extends T> iterable, T element) {
        return IterableFunctions.contains(iterable, element);
    }

    public static <T> List<T> toListCopy(Iterable<? extends T> iterable) {
        return IterableFunctions.toListCopy(iterable);
    }

    public static <T> List<T> toMutableList(Iterable<? extends T> iterable) {
        return IterableFunctions.toMutableList(iterable);
    }

    /**
     * Forwards to JvmCollectionFunctions, as do createList and the one-argument listOf.
     */
    public static <E> List<E> asList(List<E> list) {
        return JvmCollectionFunctions.asList(list);
    }

    public static <T> List<T> take(Iterable<? extends T> iterable, int i) {
        return IterableFunctions.take(iterable, i);
    }

    public static <T> List<T> toList(Collection<? extends T> collection) {
        return IterableFunctions.toList(collection);
    }

    public static <T> List<T> drop(List<? extends T> list, int i) {
        return IterableFunctions.drop(list, i);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return IterableFunctions.toSet(iterable);
    }

    /**
     * Takes no arguments, so E is inferred from the assignment target; for example, List<String> x
     * = createList() gives a List<String>.
     */
    public static <E> List<E> createList() {
        return JvmCollectionFunctions.createList();
    }

    public static <T> T elementAt(Iterable<? extends T> iterable, int i) {
        return IterableFunctions.elementAt(iterable, i);
    }

    public static <T> Set<T> toMutableSet(Iterable<? extends T> iterable) {
        return IterableFunctions.toMutableSet(iterable);
    }

    /**
     * For one argument, Java prefers this fixed-arity overload over the varargs one below. So
     * listOf(x) reaches JvmCollectionFunctions, while listOf() and listOf(x, y) reach
     * BasicCollectionFunctions.listOf.
     */
    public static <T> List<T> listOf(T element) {
        return JvmCollectionFunctions.listOf(element);
    }

    public static <T> List<T> filterNot(Iterable<? extends T> iterable, Function1<? super T, Boolean> function) {
        return IterableFunctions.filterNot(iterable, function);
    }

    public static <T> Set<T> union(Iterable<? extends T> iterable, Iterable<? extends T> iterable2) {
        return IterableFunctions.union(iterable, iterable2);
    }

    /**
     * Declared to return ArrayList, unlike listOf and mutableListOf, so callers can use ArrayList
     * methods without a cast.
     */
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return BasicCollectionFunctions.arrayListOf(elements);
    }

    public static <T> List<T> shuffled(Iterable<? extends T> iterable) {
        return IterableFunctions.shuffled(iterable);
    }

    /**
     * Raw-typed, so no element types are checked at compile time. All seven arguments, including
     * the trailing int and Object, are passed through untouched; binarySearch$default,
     * joinTo$default and joinToString$default are built the same way.
     */
    public static List windowed$default(Iterable iterable, int i, int i2, boolean z, Function1 function, int i3, Object obj) {
        return IterableFunctions.windowed$default(iterable, i, i2, z, function, i3, obj);
    }

    public static <T> T single(Iterable<? extends T> iterable) {
        return IterableFunctions.single(iterable);
    }

    public static <T> Iterable<IndexedItem<T>> withIndex(Iterable<? extends T> iterable) {
        return IterableFunctions.withIndex(iterable);
    }

    public static int binarySearch$default(List list, Comparable comparable, int i, int i2, int i3, Object obj) {
        return BasicCollectionFunctions.binarySearch$default(list, comparable, i, i2, i3, obj);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return IterableFunctions.firstOrNull(list);
    }

    public static <T, R> List<ValuePair<T, R>> zip(Iterable<? extends T> iterable, Iterable<? extends R> iterable2) {
        return IterableFunctions.zip(iterable, iterable2);
    }

    public static <T> List<T> emptyList() {
        return BasicCollectionFunctions.emptyList();
    }

    public static <T> T firstOrNull(Iterable<? extends T> iterable) {
        return IterableFunctions.firstOrNull(iterable);
    }

    public static IntRange2 getIndices(Collection<?> collection) {
        return BasicCollectionFunctions.getIndices(collection);
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return IterableFunctions.lastOrNull(list);
    }

    public static <T> int getLastIndex(List<? extends T> list) {
        return BasicCollectionFunctions.getLastIndex(list);
    }

    public static <T> T getOrNull(List<? extends T> list, int i) {
        return IterableFunctions.getOrNull(list, i);
    }

    public static <T> List<T> listOf(T... elements) {
        return BasicCollectionFunctions.listOf(elements);
    }

    /**
     * Follows the same fixed-arity versus varargs choice as listOf, but both overloads end in
     * BasicCollectionFunctions.
     */
    public static <T> List<T> listOfNotNull(T element) {
        return BasicCollectionFunctions.listOfNotNull(element);
    }

    public static <T> int indexOf(List<? extends T> list, T element) {
        return IterableFunctions.indexOf(list, element);
    }

    public static <T> List<T> mutableListOf(T... elements) {
        return BasicCollectionFunctions.mutableListOf(elements);
    }

    public static <T> Set<T> intersect(Iterable<? extends T> iterable, Iterable<? extends T> iterable2) {
        return IterableFunctions.intersect(iterable, iterable2);
    }

    public static <T> List<T> listOfNotNull(T... elements) {
        return BasicCollectionFunctions.listOfNotNull(elements);
    }

    /**
     * The return type is the caller's own Appendable type A, so passing a StringBuilder gives back
     * a StringBuilder with no cast. The three CharSequence arguments, the int and the fourth
     * CharSequence are forwarded in order.
     */
    public static <T, A extends Appendable> A joinTo(Iterable<? extends T> iterable, A appendable, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, Function1<? super T, ? extends CharSequence> function) {
        return IterableFunctions.joinTo(iterable, appendable, charSequence, charSequence2, charSequence3, i, charSequence4, function);
    }

    public static <T> List<T> copyOf(List<? extends T> list) {
        return BasicCollectionFunctions.copyOf(list);
    }

    public static Appendable joinTo$default(Iterable iterable, Appendable appendable, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, Function1 function, int i2, Object obj) {
        return IterableFunctions.joinTo$default(iterable, appendable, charSequence, charSequence2, charSequence3, i, charSequence4, function, i2, obj);
    }

    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, Function1<? super T, ? extends CharSequence> function) {
        return IterableFunctions.joinToString(iterable, charSequence, charSequence2, charSequence3, i, charSequence4, function);
    }

    /**
     * Declared void, so Java's flow analysis treats a call as able to finish, and code after it
     * still needs its own return or throw. The same applies to throwIndexOverflow.
     */
    public static void throwCountOverflow() {
        BasicCollectionFunctions.throwCountOverflow();
    }

    public static String joinToString$default(Iterable iterable, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, Function1 function, int i2, Object obj) {
        return IterableFunctions.joinToString$default(iterable, charSequence, charSequence2, charSequence3, i, charSequence4, function, i2, obj);
    }

    public static void throwIndexOverflow() {
        BasicCollectionFunctions.throwIndexOverflow();
    }

    public static <T> T singleOrNull(Iterable<? extends T> iterable) {
        return IterableFunctions.singleOrNull(iterable);
    }

    /**
     * Together with flatten below, this is one of only two methods forwarding to
     * IterableSizeFunctions.
     */
    public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int i) {
        return IterableSizeFunctions.sizeOrDefault(iterable, i);
    }

    public static <T> T singleOrNull(List<? extends T> list) {
        return IterableFunctions.singleOrNull(list);
    }

    public static <T> T lastOrNull(Iterable<? extends T> iterable) {
        return IterableFunctions.lastOrNull(iterable);
    }

    public static <T> T last(List<? extends T> list) {
        return IterableFunctions.last(list);
    }

    public static <T> List<T> flatten(Iterable<? extends Iterable<? extends T>> iterable) {
        return IterableSizeFunctions.flatten(iterable);
    }

    public static <T, R> List<R> map(Iterable<? extends T> iterable, Function1<? super T, ? extends R> function) {
        return IterableFunctions.map(iterable, function);
    }

    public static <T extends Comparable<? super T>> T maxOrNull(Iterable<? extends T> iterable) {
        return IterableFunctions.maxOrNull(iterable);
    }

    /**
     * Returns nothing, so any effect of sort or sortWith falls on the list passed in, unlike
     * sorted and sortedWith, which return a List.
     */
    public static <T extends Comparable<? super T>> void sort(List<T> list) {
        SortFunctions.sort(list);
    }

    public static Double maxOrNullOfDoubles(Iterable<Double> iterable) {
        return IterableFunctions.maxOrNullOfDoubles(iterable);
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        SortFunctions.sortWith(list, comparator);
    }

    public static Float maxOrNullOfFloats(Iterable<Float> iterable) {
        return IterableFunctions.maxOrNullOfFloats(iterable);
    }
}
