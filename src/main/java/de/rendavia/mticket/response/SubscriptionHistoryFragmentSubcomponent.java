/*
 * Lets dagger.android inject a SubscriptionHistoryFragment; its Factory creates an injector for
 * each fragment instance it is given.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.history.SubscriptionHistoryFragment;

/**
 * Injection subcomponent for SubscriptionHistoryFragment.
 */
public interface SubscriptionHistoryFragmentSubcomponent extends AndroidInjector<SubscriptionHistoryFragment> {

    interface Factory extends AndroidInjector.Factory<SubscriptionHistoryFragment> { }
}
