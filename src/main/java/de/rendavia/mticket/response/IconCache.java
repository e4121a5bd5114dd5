package de.rendavia.mticket.response;

import kotlin.Pair;

/**
 * Keeps marker icons together with their anchor point, under string keys.
 */
public interface IconCache {
    void put(String key, Pair<? extends Object, Pair<Float, Float>> iconAndAnchor);

    Pair<Object, Pair<Float, Float>> get(String key);
}
