/*
 * Creates a new FragmentLifecycleDelegate with no dependencies on every get(); the factory itself
 * is one shared instance, created the first time create() reads the holder class.
 */
package de.rendavia.mticket.response;

public final class FragmentLifecycleDelegateFactory implements TrackableResult<FragmentLifecycleDelegate> {
  public static FragmentLifecycleDelegateFactory create() {
    return InstanceHolder.instance;
  }

  public static FragmentLifecycleDelegate newInstance() {
    return new FragmentLifecycleDelegate();
  }

  @Override
  public FragmentLifecycleDelegate get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final FragmentLifecycleDelegateFactory instance = new FragmentLifecycleDelegateFactory();
  }
}
