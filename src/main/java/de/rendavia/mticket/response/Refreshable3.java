/*
 * Single-method callback for asking something to refresh.
 */
package de.rendavia.mticket.response;

public interface Refreshable3 {
	void refresh();
}
