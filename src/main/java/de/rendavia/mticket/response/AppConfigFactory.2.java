/*
 * Supplies AppConfig by calling AppConfigModule's provider method on every get() and null-checking
 * the result; the factory itself is one shared instance, created on first use through the holder
 * class.
 */
package de.rendavia.mticket.response;

public final class AppConfigFactory implements TrackableResult<AppConfig> {
  public static AppConfigFactory create() {
    return InstanceHolder.instance;
  }

  public static AppConfig newInstance() {
    return ProviderChecks.checkNotNullFromProvides(AppConfigModule.INSTANCE.provideAppConfig());
  }

  @Override
  public AppConfig get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final AppConfigFactory instance = new AppConfigFactory();
  }
}
