/*
 * Abstract source of a duration that subclasses report in milliseconds.
 */
package de.rendavia.mticket.response;

public abstract class DurationSource {

    public abstract long getDurationMillis();
}
