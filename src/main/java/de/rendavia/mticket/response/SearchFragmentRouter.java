package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.pt.search.SearchFragment;

/**
 * Dagger Android injector for the search fragment, with a nested factory type.
 */
public interface SearchFragmentRouter extends AndroidInjector<SearchFragment> {
    public interface SearchFragmentRouterFactory extends AndroidInjector.Factory<SearchFragment> {
    }
}
