/*
 * Singleton zero-argument Kotlin function that builds a new AccountFragment on every invoke;
 * NavigationFactories returns it as the account stack's root factory.
 */
package de.rendavia.mticket.response;

import com.vallato.home.sidemenu.AccountFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AccountFragmentFactory extends Lambda<AccountFragment> implements Function0<AccountFragment> {
    public static final AccountFragmentFactory INSTANCE = new AccountFragmentFactory();

    @Override
    public final AccountFragment invoke() {
        return new AccountFragment();
    }

    AccountFragmentFactory() {
        // The Lambda base is given arity 0, matching Function0.
        super(0);
    }
}
