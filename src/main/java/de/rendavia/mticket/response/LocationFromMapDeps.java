package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.pt.track.TrackFragment;

/**
 * Binds AndroidInjector to TrackFragment. The nested builder binds AndroidInjector.Factory the same way.
 */
public interface LocationFromMapDeps extends AndroidInjector<TrackFragment> {
    interface LocationFromMapDepsBuilder extends AndroidInjector.Factory<TrackFragment> {}
}
