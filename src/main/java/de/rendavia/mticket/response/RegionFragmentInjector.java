/*
 * Static helpers that write a Region and a Config straight into fields of a
 * RegionSelectionFragment, storing each argument as given, null included.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import com.vallato.core.model.Config;
import com.vallato.core.model.Region;
import com.vallato.settings.region.RegionSelectionFragment;

public final class RegionFragmentInjector {
  public static void injectRegion(@NonNull RegionSelectionFragment targetFragment,
      Region region) {
    targetFragment.region = region;
  }

  public static void injectConfig(@NonNull RegionSelectionFragment targetFragment, Config config) {
    targetFragment.config = config;
  }
}
