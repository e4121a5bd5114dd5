/*
 * Narrows the generic install-state listener to Play Core InstallState updates.
 */
package de.rendavia.mticket.response;

import com.google.android.play.core.install.InstallState;

public interface InstallStateObserver extends InstallStateListener<InstallState> {}
