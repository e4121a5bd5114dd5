/*
 * Singleton factory that null-checks its arguments and builds an AppHandler from a context and app
 * info, and a RentalBookingCache from a context, Moshi and a user session.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.AppInfo;

public final class DependencyModule {
	public static final DependencyModule INSTANCE = new DependencyModule();
	private DependencyModule() {
	}

	public final AppHandler createAppHandler(Context context, AppInfo app) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(app, "app");
		return new AppHandler(context, app);
	}

	public final RentalBookingCache createUserDataStore(Context context, Moshi moshi, UserSession userStore) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		Intrinsics.checkNotNullParameter(userStore, "userStore");
		return new RentalBookingCache(context, moshi, userStore);
	}

	/**
	 * Creates nothing: it hands back the AppHandler it is given, typed as MessageHandler.
	 */
	public final MessageHandler provideMessageHandler(AppHandler handler) {
		Intrinsics.checkNotNullParameter(handler, "handler");
		return handler;
	}
}
