/*
 * Singleton module, reached through INSTANCE because the constructor is private. It builds a
 * Retrofit proxy for LocationService and two stores from a Context and Moshi. Every call builds a
 * new object, so any sharing of these objects is up to the callers.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import retrofit2.Retrofit;

@StabilityInferred(parameters = 0)
public final class NetworkModule {
   public static final NetworkModule INSTANCE = new NetworkModule();

   private NetworkModule() {
   }

   public final LocationService createAutoCompleteService(Retrofit retrofit) {
      Intrinsics.checkNotNullParameter(retrofit, "retrofit");
      // retrofit.create builds a dynamic proxy whose methods are defined by LocationService's
      // annotations.
      Object service = retrofit.create(LocationService.class);
      Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(LocationService::class.java)");
      return (LocationService)service;
   }

   public final MyPlacesStore createFavoritePlacesStore(Context context, com.squareup.moshi.Moshi moshi) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      return new MyPlacesStore(context, moshi);
   }

   public final SuggestedLocationsStore createRecentPlacesStore(Context context, com.squareup.moshi.Moshi moshi) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      return new SuggestedLocationsStore(context, moshi);
   }
}
