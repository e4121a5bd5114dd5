/*
 * Declares the dagger.android injector for SchedulesFragment; the nested Builder extends
 * AndroidInjector.Factory and creates one injector for each fragment.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.pt.schedules.SchedulesFragment;

/**
 * Injection subcomponent for SchedulesFragment.
 */
public interface SchedulesFragmentSubcomponent extends AndroidInjector<SchedulesFragment> {

    interface Builder extends AndroidInjector.Factory<SchedulesFragment> { }
}
