package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;

/**
 * Single accessor for results, typed as AndroidInjector of Object.
 */
public interface ResultSource {
    AndroidInjector<Object> getResults();
}
