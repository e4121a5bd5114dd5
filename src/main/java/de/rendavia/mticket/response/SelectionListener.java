/*
 * Single-method callback that takes a ThemeHolder and a boolean changedSelection flag.
 */
package de.rendavia.mticket.response;

public interface SelectionListener {
    void onChanged(ThemeHolder holder, boolean changedSelection);
}
