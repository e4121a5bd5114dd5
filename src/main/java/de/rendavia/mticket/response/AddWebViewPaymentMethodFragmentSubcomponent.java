package de.rendavia.mticket.response;

import com.vallato.payments.web.AddWebViewPaymentMethodFragment;

/**
 * Injector type for AddWebViewPaymentMethodFragment. Builder is its factory.
 */
public interface AddWebViewPaymentMethodFragmentSubcomponent extends Fragment2<AddWebViewPaymentMethodFragment> {

    public interface Builder extends Fragment2.Factory<AddWebViewPaymentMethodFragment> {
    }
}
