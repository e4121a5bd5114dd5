package de.rendavia.mticket.response;

import com.vallato.terms.group.GroupedTermsFragment;

/**
 * Binds the grouped-terms fragment type to the shared fragment and factory contracts.
 */
public interface GroupedTermsContract
        extends Fragment2<GroupedTermsFragment> {
    interface GroupedTermsFactory
            extends Factory<GroupedTermsFragment> {}
}
