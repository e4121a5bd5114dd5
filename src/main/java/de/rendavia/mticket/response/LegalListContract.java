package de.rendavia.mticket.response;

import com.vallato.terms.legal.LegalListFragment;

/**
 * Contract for the legal list screen, built by a Listener factory.
 */
public interface LegalListContract extends Fragment2<LegalListFragment> {

    interface Listener extends Fragment2.Factory<LegalListFragment> {
    }
}
