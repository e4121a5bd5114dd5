/*
 * Contract for storing and reading untyped values under string keys.
 */
package de.rendavia.mticket.response;

public interface KeyValueStore {
    void put(String key, Object value);

    Object get(String key);
}
