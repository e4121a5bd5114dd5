/*
 * Supplies a ForbiddenInterceptor by calling AccountModule.instance.createForbiddenHandler on
 * every get() and failing through Preconditions if that returns null. The provider itself is a
 * singleton, created lazily by the InstanceHolder class.
 */
package de.rendavia.mticket.response;

import dagger.internal.Preconditions;
import com.vallato.account.user.forbidden.ForbiddenInterceptor;

public final class ForbiddenProvider implements TrackableResult<ForbiddenInterceptor> {

    private static final class InstanceHolder {
        private static final ForbiddenProvider INSTANCE = new ForbiddenProvider();
    }

    public static ForbiddenProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ForbiddenInterceptor provideForbidden() {
        return (Preconditions.checkNotNullFromProvides(AccountModule.instance.createForbiddenHandler()));
    }

    @Override
    public ForbiddenInterceptor get() {
        return provideForbidden();
    }
}
