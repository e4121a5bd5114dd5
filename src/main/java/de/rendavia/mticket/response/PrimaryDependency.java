package de.rendavia.mticket.response;

/**
 * The wall clock of ComponentDefaults: System.currentTimeMillis, so its value can jump when the
 * device clock changes.
 */
final class PrimaryDependency implements Dependency2 {

    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
