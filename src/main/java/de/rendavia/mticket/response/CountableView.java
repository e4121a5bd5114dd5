/*
 * Contract for a view that signals its creation and reports an item count.
 */
package de.rendavia.mticket.response;

public interface CountableView {

    void onCreated();

    int getCount();

}
