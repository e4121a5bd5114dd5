/*
 * Injector contract for PaymentMethodListFragment, with a nested Listener serving as its factory
 * type.
 */
package de.rendavia.mticket.response;

import com.vallato.payments.generic.PaymentMethodListFragment;

public interface PaymentMethodListContract extends FragmentInjector<PaymentMethodListFragment> {

    interface Listener extends FragmentInjector.Factory<PaymentMethodListFragment> {
    }
}
