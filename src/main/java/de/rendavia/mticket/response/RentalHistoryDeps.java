/*
 * Injector contract for PhoneVerificationFragment, with a nested factory type that builds it.
 */
package de.rendavia.mticket.response;

import com.vallato.account.profile.phone.PhoneVerificationFragment;

public interface RentalHistoryDeps extends FragmentInjector<PhoneVerificationFragment> {

    public interface RentalHistoryDepsBuilder extends FragmentInjector.Factory<PhoneVerificationFragment> {}
}
