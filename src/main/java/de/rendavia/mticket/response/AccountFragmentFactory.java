package de.rendavia.mticket.response;

import com.vallato.home.sidemenu.AccountFragment;

/**
 * Stateless singleton; each invoke returns a new AccountFragment.
 */
final class AccountFragmentFactory extends LambdaBase<AccountFragment> implements ValueProvider<AccountFragment> {
    public static final AccountFragmentFactory INSTANCE = new AccountFragmentFactory();

    @Override
    public final AccountFragment invoke() {
        return new AccountFragment();
    }

    AccountFragmentFactory() {
        super(0);
    }
}
