package de.rendavia.mticket.response;

import com.vallato.auth.webview.GreetingFragment;

/**
 * Binds Fragment2 and its Factory to GreetingFragment and declares no members of its own.
 */
public interface GreetingCallback extends Fragment2<GreetingFragment> {
  interface GreetingCallbackFactory extends Fragment2.Factory<GreetingFragment> {}
}
