package de.rendavia.mticket.response;

/**
 * The clock that ComponentDefaults supplies (a wall clock and an uptime clock); TimeSource is the
 * same clock under the name its implementations use.
 */
public interface Dependency2 {
    long now();
}
