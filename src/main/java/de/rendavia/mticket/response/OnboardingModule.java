/*
 * Creates onboarding dependencies from injected objects: a ProviderManualsStore from context and
 * Moshi, and an OnboardingService implementation from Retrofit.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.squareup.moshi.Moshi;
import retrofit2.Retrofit;

public final class OnboardingModule {
    public static final OnboardingModule INSTANCE = new OnboardingModule();

    private OnboardingModule() {
    }

    public final ProviderManualsStore provideOnboardingRepository(Context context, Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        return new ProviderManualsStore(context, moshi);
    }

    public final OnboardingService provideOnboardingService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds a new proxy implementing the interface on every call, and nothing here
        // caches it.
        Object create = retrofit.create(OnboardingService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(OnboardingService::class.java)");
        return (OnboardingService) create;
    }
}
