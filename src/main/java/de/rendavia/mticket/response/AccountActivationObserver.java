/*
 * Dagger Android injector interface for AccountActivationHeadlessFragment, with a nested factory
 * interface that builds such injectors.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.linking.AccountActivationHeadlessFragment;

public interface AccountActivationObserver extends AndroidInjector<AccountActivationHeadlessFragment> {
    interface AccountActivationCallbacks extends AndroidInjector.Factory<AccountActivationHeadlessFragment> {
    }
}
