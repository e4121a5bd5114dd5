/*
 * A Dagger Android injector for ImprintFragment, with a nested Factory through which Dagger
 * creates one injector per fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.terms.ImprintFragment;

public interface ImprintContract extends AndroidInjector<ImprintFragment> {

    public interface Factory extends AndroidInjector.Factory<ImprintFragment> {
    }
}
