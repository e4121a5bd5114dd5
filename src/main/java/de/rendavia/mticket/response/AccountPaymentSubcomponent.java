/*
 * Declares a Dagger Android injector for AccountPaymentHeadlessFragment, together with the factory
 * type Dagger uses to create that injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.linking.AccountPaymentHeadlessFragment;

public interface AccountPaymentSubcomponent extends AndroidInjector<AccountPaymentHeadlessFragment> {
    public interface AccountPaymentSubcomponentBuilder extends AndroidInjector.Factory<AccountPaymentHeadlessFragment> {
    }
}
