package de.rendavia.mticket.response;

import com.vallato.pt.search.SearchFragment;

/**
 * Routes to the search fragment.
 */
public interface SearchFragmentRouter extends Fragment2<SearchFragment> {
    public interface SearchFragmentRouterFactory extends Fragment2.Factory<SearchFragment> {
    }
}
