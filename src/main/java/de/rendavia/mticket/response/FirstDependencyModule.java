/*
 * Singleton with one method, provide, which turns a Retrofit instance into a PaymentsService
 * implementation through retrofit.create.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import retrofit2.Retrofit;

/**
 * The module of the payment-method service, created from the given Retrofit.
 */
@StabilityInferred(parameters = 0)
public final class FirstDependencyModule {
    public static final FirstDependencyModule INSTANCE = new FirstDependencyModule();

    private FirstDependencyModule() {
    }

    public final PaymentsService provide(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(PaymentsService.class);
        // The not-null check runs before the cast, so a null from create fails here with the
        // expression text in its message.
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(PaymentsService::class.java)");
        return (PaymentsService) create;
    }
}
