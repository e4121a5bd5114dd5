/*
 * Declares injection into a RentalEditFragment through the inject method inherited from
 * AndroidInjector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.rental.edit.RentalEditFragment;

/**
 * Injection subcomponent for RentalEditFragment.
 */
public interface RentalEditFragmentComponent extends AndroidInjector<RentalEditFragment> {

    /**
     * create turns a RentalEditFragment into an injector for it.
     */
    interface Builder extends AndroidInjector.Factory<RentalEditFragment> { }
}
