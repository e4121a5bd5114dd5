/*
 * Callback that receives a single int index.
 */
package de.rendavia.mticket.response;

public interface IndexCallback {
  void onIndex(int index);
}
