package de.rendavia.mticket.response;

import com.vallato.terms.TermsFragment;

/**
 * Binds TermsFragment into the Fragment2 mechanism and its factory.
 */
public interface TermsFragmentCallbacks extends Fragment2<TermsFragment> {

    public interface TermsFragmentCallbackListener extends Fragment2.Factory<TermsFragment> {
    }
}
