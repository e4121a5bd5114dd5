/*
 * Callback reporting that a setting, identified by id, changed to a boolean state.
 */
package de.rendavia.mticket.response;

public interface SettingsChangeListener {
	public void notifySettingChanged(String settingId, boolean settingState);
}
