package de.rendavia.mticket.response;

import com.vallato.pt.track.TrackFragment;

/**
 * Binds Fragment2 to TrackFragment. The nested builder binds Fragment2.Factory the same way.
 */
public interface LocationFromMapDeps extends Fragment2<TrackFragment> {
    interface LocationFromMapDepsBuilder extends Fragment2.Factory<TrackFragment> {}
}
