/*
 * Provider for the set of FragmentFactory objects. getInstance returns one shared instance,
 * created by the holder class on first use. Each get() asks WalletLaunchersModule.INSTANCE for the
 * launchers again, and checkNotNullFromProvides rejects a null result.
 */
package de.rendavia.mticket.response;

import java.util.Set;
import dagger.internal.Preconditions;

public final class TransportSetProvider implements TrackableResult<Set<FragmentFactory>> {
  public static TransportSetProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static Set<FragmentFactory> provideSet() {
    return Preconditions.checkNotNullFromProvides(WalletLaunchersModule.INSTANCE.getLaunchers());
  }

  @Override
  public Set<FragmentFactory> get() {
    return provideSet();
  }

  private static final class InstanceHolder {
    private static final TransportSetProvider instance = new TransportSetProvider();
  }
}
