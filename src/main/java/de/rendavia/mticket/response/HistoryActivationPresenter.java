/*
 * Dagger Android injector contract for HistoryActivationFragment, with Callbacks as the factory
 * that creates it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.home.history.activation.HistoryActivationFragment;

public interface HistoryActivationPresenter extends AndroidInjector<HistoryActivationFragment> {
    public interface Callbacks extends AndroidInjector.Factory<HistoryActivationFragment> {
    }
}
