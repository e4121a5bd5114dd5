/*
 * Dagger Android injector for LocationSearchFragment, with a nested factory interface that creates
 * such injectors.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.locationsearch.LocationSearchFragment;

public interface LocationSearchView extends AndroidInjector<LocationSearchFragment> {

    public interface Presenter extends AndroidInjector.Factory<LocationSearchFragment> {
    }
}
