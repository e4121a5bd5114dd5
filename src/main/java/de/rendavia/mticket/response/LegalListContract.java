/*
 * Declares a Dagger Android injector for LegalListFragment, along with its nested factory type.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.terms.legal.LegalListFragment;

public interface LegalListContract extends AndroidInjector<LegalListFragment> {

    interface Listener extends AndroidInjector.Factory<LegalListFragment> {
    }
}
