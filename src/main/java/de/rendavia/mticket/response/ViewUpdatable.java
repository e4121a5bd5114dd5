/*
 * A ViewAttachable for a View type T that can also be refreshed, only on the main thread.
 */
package de.rendavia.mticket.response;

import android.view.View;

import androidx.annotation.MainThread;

public interface ViewUpdatable<T extends View> extends ViewAttachable<T> {

  @MainThread
  void refresh();
}
