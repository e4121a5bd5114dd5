/*
 * Exposes a search state and a set of filters through two getters.
 */
package de.rendavia.mticket.response;

public interface SearchProvider {
    KotlinType getSearchState();

    ProductIdentity getFilters();
}
