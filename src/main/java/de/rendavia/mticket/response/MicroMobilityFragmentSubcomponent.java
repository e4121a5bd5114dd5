/*
 * Dagger Android subcomponent that injects MicroMobilityFragment; its nested Factory creates the
 * injector for each fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.sharing.mobility.MicroMobilityFragment;

/**
 * Injection subcomponent for MicroMobilityFragment.
 */
public interface MicroMobilityFragmentSubcomponent extends AndroidInjector<MicroMobilityFragment> {

    interface Factory extends AndroidInjector.Factory<MicroMobilityFragment> { }
}
