/*
 * A callback with a single method, called to ask for a reload.
 */
package de.rendavia.mticket.response;

public interface ReloadCallback
{
    void onReloadRequested();
}
