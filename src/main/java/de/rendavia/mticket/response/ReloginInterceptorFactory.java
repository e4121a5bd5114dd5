/*
 * create always returns the single holder instance, and get() calls the static
 * provideReloginInterceptor, which returns what ReloginProvider.createReloginAction gives after a
 * null check.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.account.relogin.ReloginInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ReloginInterceptor that ReloginProvider.createReloginAction provides; each get()
 * asks the module again.
 */
public final class ReloginInterceptorFactory implements Factory<ReloginInterceptor> {
    private static final class InstanceHolder {
        /**
         * The holder class is loaded on the first call to create, so the instance is built lazily
         * and only once, without locking.
         */
        private static final ReloginInterceptorFactory INSTANCE = new ReloginInterceptorFactory();
    }

    public static ReloginInterceptorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public ReloginInterceptor get() {
        return provideReloginInterceptor();
    }

    public static ReloginInterceptor provideReloginInterceptor() {
        return Preconditions.checkNotNullFromProvides(ReloginProvider.INSTANCE.createReloginAction());
    }
}
