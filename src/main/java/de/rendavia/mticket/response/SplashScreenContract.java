package de.rendavia.mticket.response;

import com.vallato.whitelabel.splash.SplashFragment;

/**
 * Contract for providing the splash screen fragment.
 */
public interface SplashScreenContract extends Fragment2<SplashFragment> {

    public interface Factory extends Fragment2.Factory<SplashFragment> {
    }
}
