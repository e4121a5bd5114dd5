package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.evvotec.verification.web.WebVerificationFragment;

/**
 * Binds AndroidInjector to WebVerificationFragment. The nested factory binds AndroidInjector.Factory the same
 * way.
 */
public interface WebVerificationListener extends AndroidInjector<WebVerificationFragment> {
    interface WebVerificationListenerFactory extends AndroidInjector.Factory<WebVerificationFragment> {}
}
