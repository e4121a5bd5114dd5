/*
 * Contract for items that expose a title string and an Action2.
 */
package de.rendavia.mticket.response;

public interface TitledItem {
    Action2 getAction();

    String getTitle();
}
