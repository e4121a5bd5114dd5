/*
 * Dagger subcomponent that injects an AccountPaymentHeadlessFragment; its Factory builds one per
 * fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.linking.AccountPaymentHeadlessFragment;

/**
 * Injection subcomponent for AccountPaymentHeadlessFragment.
 */
public interface PaymentHeadlessComponent extends AndroidInjector<AccountPaymentHeadlessFragment> {

    /**
     * Its create builds the injector for one given fragment.
     */
    interface Factory extends AndroidInjector.Factory<AccountPaymentHeadlessFragment> { }
}
