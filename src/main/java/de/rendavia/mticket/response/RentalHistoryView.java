/*
 * Dagger Android injector contract for RentalHistoryFragment, with Callback as the factory type
 * that creates the injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.history.RentalHistoryFragment;

public interface RentalHistoryView extends AndroidInjector<RentalHistoryFragment> {

    public interface Callback extends AndroidInjector.Factory<RentalHistoryFragment> {
    }
}
