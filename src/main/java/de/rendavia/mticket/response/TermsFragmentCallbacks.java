package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.terms.TermsFragment;

/**
 * Binds TermsFragment into the AndroidInjector mechanism and its factory.
 */
public interface TermsFragmentCallbacks extends AndroidInjector<TermsFragment> {

    public interface TermsFragmentCallbackListener extends AndroidInjector.Factory<TermsFragment> {
    }
}
