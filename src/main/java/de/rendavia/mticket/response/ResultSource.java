package de.rendavia.mticket.response;

/**
 * Single accessor for results, typed as Fragment2 of Object.
 */
public interface ResultSource {
    Fragment2<Object> getResults();
}
