/*
 * Declares item and content comparison for ProductIdentity pairs, plus a ListItem2 Matcher;
 * DEFAULT is taken from TransitState.DEFAULT2's state.
 */
package de.rendavia.mticket.response;

public interface DiffCallback {
    boolean areItemsTheSame(ProductIdentity first, ProductIdentity second);

    boolean areContentsTheSame(ProductIdentity first, ProductIdentity second);

    public interface Matcher {
        boolean matches(ListItem2 first, ListItem2 second);
    }

    DiffCallback DEFAULT = TransitState.DEFAULT2.getState();

}
