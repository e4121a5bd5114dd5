/*
 * Dagger Android injector for GroupedTermsFragment, with a nested Factory that builds it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.terms.group.GroupedTermsFragment;

public interface GroupedTermsContract
        extends AndroidInjector<GroupedTermsFragment> {
    interface GroupedTermsFactory
            extends Factory<GroupedTermsFragment> {}
}
