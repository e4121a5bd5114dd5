/*
 * Coroutine scope provider that also returns a Settings object from getSettings.
 */
package de.rendavia.mticket.response;

public interface SettingsSource extends CoroutineScopeProvider {
    Settings getSettings();
}
