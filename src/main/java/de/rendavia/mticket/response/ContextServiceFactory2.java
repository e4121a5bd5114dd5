/*
 * Dagger-style factory that produces an IconFactory. On each get() it pulls a Context from its
 * provider and passes it to ImageModule's converter method, and a null result from that method is
 * rejected.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Preconditions;

public final class ContextServiceFactory2 implements TrackableResult<IconFactory> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory2(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory2 create(Provider<Context> contextProvider) {
    return new ContextServiceFactory2(contextProvider);
  }

  public static IconFactory provideService(Context context) {
    return Preconditions.checkNotNullFromProvides(ImageModule.instance.provideImageConverter(context));
  }

  @Override
  public IconFactory get() {
    // The module is called again on every get(); nothing is cached here.
    return provideService(contextProvider.get());
  }
}
