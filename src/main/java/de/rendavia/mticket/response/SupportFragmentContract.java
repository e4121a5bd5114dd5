package de.rendavia.mticket.response;

import com.vallato.settings.support.SupportFragment;

/**
 * Contract tying the support screen to the shared fragment factory type.
 */
public interface SupportFragmentContract extends Fragment2<SupportFragment> {
    interface SupportFragmentCallbacks extends Fragment2.Factory<SupportFragment> { }
}
