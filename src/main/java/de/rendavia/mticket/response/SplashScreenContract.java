/*
 * A Dagger Android injector for SplashFragment, with a nested Factory that Dagger uses to create
 * one injector for each fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.whitelabel.splash.SplashFragment;

public interface SplashScreenContract extends AndroidInjector<SplashFragment> {

    public interface Factory extends AndroidInjector.Factory<SplashFragment> {
    }
}
