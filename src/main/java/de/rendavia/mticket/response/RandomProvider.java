/*
 * RandomSource backed by a RandomHolder, so each calling thread gets and keeps its own Random
 * instance.
 */
package de.rendavia.mticket.response;

import java.util.Random;

public final class RandomProvider extends RandomSource {
    private final RandomHolder randomStorage = new RandomHolder();

    @Override
    public Random getRandom() {
        Object obj = randomStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
