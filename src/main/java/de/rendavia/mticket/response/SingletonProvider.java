/*
 * Stateless factory for the default MapIconDelegate from LocationSearchModule; Holder defers
 * creating the single instance until getInstance first runs, with thread safety from JVM class
 * initialization, and provide rejects a null result.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;

public final class SingletonProvider implements TrackableResult<MapIconDelegate<?>> {
  private static final class Holder {
    private static final SingletonProvider INSTANCE = new SingletonProvider();
  }

  @Override
  public MapIconDelegate<?> get() {
    return provide();
  }

  public static SingletonProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static MapIconDelegate<?> provide() {
    return Preconditions.checkNotNullFromProvides(LocationSearchModule.INSTANCE.provideDefaultCallback());
  }
}
