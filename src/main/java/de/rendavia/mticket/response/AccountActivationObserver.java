package de.rendavia.mticket.response;

import com.vallato.account.linking.AccountActivationHeadlessFragment;

/**
 * Fragment contract for the account activation headless fragment, with its factory.
 */
public interface AccountActivationObserver extends Fragment2<AccountActivationHeadlessFragment> {
    interface AccountActivationCallbacks extends Fragment2.Factory<AccountActivationHeadlessFragment> {
    }
}
