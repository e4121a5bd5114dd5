package de.rendavia.mticket.response;

import com.evvotec.verification.web.WebVerificationFragment;

/**
 * Binds Fragment2 to WebVerificationFragment. The nested factory binds Fragment2.Factory the same
 * way.
 */
public interface WebVerificationListener extends Fragment2<WebVerificationFragment> {
    interface WebVerificationListenerFactory extends Fragment2.Factory<WebVerificationFragment> {}
}
