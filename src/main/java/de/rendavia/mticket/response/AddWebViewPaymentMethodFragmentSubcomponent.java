/*
 * Declares a Dagger Android injector for AddWebViewPaymentMethodFragment, with a nested factory
 * interface that creates it.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.payments.web.AddWebViewPaymentMethodFragment;

public interface AddWebViewPaymentMethodFragmentSubcomponent extends AndroidInjector<AddWebViewPaymentMethodFragment> {

    public interface Builder extends AndroidInjector.Factory<AddWebViewPaymentMethodFragment> {
    }
}
