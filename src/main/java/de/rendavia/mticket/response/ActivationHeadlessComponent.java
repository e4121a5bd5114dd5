/*
 * Dagger subcomponent that injects one AccountActivationHeadlessFragment; the nested Factory
 * creates it for a given fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.account.linking.AccountActivationHeadlessFragment;

/**
 * Injection subcomponent for AccountActivationHeadlessFragment.
 */
public interface ActivationHeadlessComponent extends AndroidInjector<AccountActivationHeadlessFragment> {

    interface Factory extends AndroidInjector.Factory<AccountActivationHeadlessFragment> { }
}
