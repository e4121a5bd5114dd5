/*
 * Dagger-style factory that builds the client tracker as a ListenableWorkerFactory from a user
 * session, home preferences and an app tracker. Each get reads all three providers and passes
 * their values to ClientTrackerModule.provideClientTracker. checkNotNullFromProvides throws if the
 * module returns null.
 */
package de.rendavia.mticket.response;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ClientTrackerFactory implements TrackableResult<ListenableWorkerFactory<?>> {
   private final Provider<UserSession> userSessionProvider;
   private final Provider<AppHomePreferences> appHomePreferencesProvider;
   private final Provider<Checkable> appTrackerProvider;

   public ClientTrackerFactory(Provider<UserSession> userSessionProvider, Provider<AppHomePreferences> appHomePreferencesProvider, Provider<Checkable> appTrackerProvider) {
      this.userSessionProvider = userSessionProvider;
      this.appHomePreferencesProvider = appHomePreferencesProvider;
      this.appTrackerProvider = appTrackerProvider;
   }

   public static ClientTrackerFactory create(Provider<UserSession> userSessionProvider, Provider<AppHomePreferences> appHomePreferencesProvider, Provider<Checkable> appTrackerProvider) {
      return new ClientTrackerFactory(userSessionProvider, appHomePreferencesProvider, appTrackerProvider);
   }

   /**
    * Static form for callers that already hold the three dependencies, so no providers are needed.
    */
   public static ListenableWorkerFactory<?> provideClientTracker(UserSession userSession, AppHomePreferences appHomePreferences, Checkable appTracker) {
      return Preconditions.checkNotNullFromProvides(ClientTrackerModule.INSTANCE.provideClientTracker(userSession, appHomePreferences, appTracker));
   }

   /**
    * Nothing is cached here: every call reads the providers again and asks the module for a new
    * result.
    */
   @Override
   public ListenableWorkerFactory<?> get() {
      return provideClientTracker(this.userSessionProvider.get(), this.appHomePreferencesProvider.get(), this.appTrackerProvider.get());
   }
}
