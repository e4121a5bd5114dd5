/*
 * Injection contract and factory for the NPS headless fragment.
 */
package de.rendavia.mticket.response;

import com.vallato.feedback.fragments.NpsHeadlessFragment;

public abstract interface NpsFragmentCallbacks extends FragmentInjector<NpsHeadlessFragment> {
    public static abstract interface NpsFragmentFactory extends FragmentInjector.Factory<NpsHeadlessFragment> {
    }
}
