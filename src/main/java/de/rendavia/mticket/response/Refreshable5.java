/*
 * Declares a single refresh call taking no arguments and returning nothing.
 */
package de.rendavia.mticket.response;

public interface Refreshable5 {

  void refresh();
}
