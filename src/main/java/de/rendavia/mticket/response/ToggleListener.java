/*
 * Callback with two no-argument methods, show and hide.
 */
package de.rendavia.mticket.response;

public interface ToggleListener {
    void show();

    void hide();
}
