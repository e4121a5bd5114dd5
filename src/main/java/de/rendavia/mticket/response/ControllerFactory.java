package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ControllerFactory {
    public static final ControllerFactory instance = new ControllerFactory();

    private ControllerFactory() {
    }

    /**
     * Builds a session-backed Migration from a context and a user session.
     */
    public final Migration createWithContext(Context context, UserSession userSession) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The label "store" here refers to the userSession argument.
        Intrinsics.checkNotNullParameter(userSession, "store");
        return new VersionMigration(context, userSession);
    }

    /**
     * Builds the Migration that is backed by configuration, rather than the session-backed one.
     */
    public final Migration createWithManager(TermsConfigStore termsConfigStore, ConfigManager configManager, AppSettings appSettings) {
        Intrinsics.checkNotNullParameter(termsConfigStore, "store");
        Intrinsics.checkNotNullParameter(configManager, "manager");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        return new ConfigMigrator(termsConfigStore, configManager, appSettings);
    }
}
