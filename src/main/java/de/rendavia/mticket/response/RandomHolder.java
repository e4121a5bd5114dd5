/*
 * ThreadLocal that gives each thread its own Random, created on that thread's first get.
 */
package de.rendavia.mticket.response;

import java.util.Random;

public final class RandomHolder extends ThreadLocal<Random> {
    RandomHolder() {
    }

    @Override // java.lang.ThreadLocal
    protected Random initialValue() {
        return new Random();
    }
}
