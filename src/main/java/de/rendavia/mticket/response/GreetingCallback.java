package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.auth.webview.GreetingFragment;

/**
 * Binds AndroidInjector and its Factory to GreetingFragment and declares no members of its own.
 */
public interface GreetingCallback extends AndroidInjector<GreetingFragment> {
  interface GreetingCallbackFactory extends AndroidInjector.Factory<GreetingFragment> {}
}
