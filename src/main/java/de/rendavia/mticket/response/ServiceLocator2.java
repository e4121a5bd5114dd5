package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * Looks up values by class, either directly or through providers. Arguments and results are
 * annotated non-null.
 */
public interface ServiceLocator2 {

    /**
     * Get a provider for values/instances of type <code>T</code>.
     * @param type target type
     * @param <T> value type
     * @return provider for a value of type <code>T</code>
     */
    @NonNull
    <T> ValueProvider2<T> getProvider(@NonNull Class<T> type);

    /**
     * Get a provider for the set of values/instances of type <code>T</code>.
     * @param type target type
     * @param <T> value type
     * @return provider for a set of values of type <code>T</code>
     */
    @NonNull
    <T> ValueProvider2<Set<T>> getProviderOfSet(@NonNull Class<T> type);

    /**
     * Get a value/instance of type <code>T</code>
     * @param type target type
     * @param <T> value type
     * @return value
     */
    @NonNull
    <T> T get(@NonNull Class<T> type);

    /**
     * Get a set of values/instances of type <code>T</code>
     * @param type target type
     * @param <T> value type
     * @return values set
     */
    @NonNull
    <T> Set<T> getAll(@NonNull Class<T> type);

}
