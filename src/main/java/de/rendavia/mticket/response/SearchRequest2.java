/*
 * Empty marker interface that declares no members for implementors to supply.
 */
package de.rendavia.mticket.response;

public interface SearchRequest2 {

}
