/*
 * Lifecycle callbacks a host forwards to a delegate; onCreate may get a null saved-state bundle,
 * while onSaveInstanceState's bundle is annotated non-null.
 */
package de.rendavia.mticket.response;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

public interface MapLifecycleDelegate
{
  void onCreate(@Nullable Bundle savedInstanceState);

  void onResume();

  void onPause();

  void onDestroy();

  void onSaveInstanceState(@RecentlyNonNull Bundle outState);

  void onLowMemory();

  void onStart();

  void onStop();
}
