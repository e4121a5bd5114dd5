/*
 * Dagger Android member-injection contract for ActivationFragment; the nested Factory creates an
 * injector for one fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.home.activation.ActivationFragment;

public interface ActivationFragmentInjector extends AndroidInjector<ActivationFragment> {
    public interface Factory extends AndroidInjector.Factory<ActivationFragment> {
    }
}
