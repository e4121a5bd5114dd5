package de.rendavia.mticket.response;

/**
 * Implementations supply one Name through provideResult.
 */
public interface ResultProvider {
    Name provideResult();
}
