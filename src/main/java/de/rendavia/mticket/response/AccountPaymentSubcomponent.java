package de.rendavia.mticket.response;

import com.vallato.account.linking.AccountPaymentHeadlessFragment;

public interface AccountPaymentSubcomponent extends Fragment2<AccountPaymentHeadlessFragment> {
    public interface AccountPaymentSubcomponentBuilder extends Fragment2.Factory<AccountPaymentHeadlessFragment> {
    }
}
