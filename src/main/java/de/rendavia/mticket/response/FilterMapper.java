/*
 * Contract that pairs an accept test with a transform; FilterMapperDefaults.defaultAccept returns
 * true for whatever mapper and input it receives.
 */
package de.rendavia.mticket.response;

public interface FilterMapper<T, V> {
    boolean accepts(T input);

    V transform(T input);

    public final class FilterMapperDefaults {
        public static <T, V> boolean defaultAccept(FilterMapper<T, V> mapper, T input) {
            Intrinsics.checkNotNullParameter(mapper, "this");
            Intrinsics.checkNotNullParameter(input, "data");
            return true;
        }
    }
}
