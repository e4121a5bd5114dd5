/*
 * Builds one error reporter at construction from the app context, a Bugsnag configuration and a
 * network status source, and hands out that same instance from getReporter.
 */
package de.rendavia.mticket.response;

public final class BugsnagReporter extends BaseModule {
    private final ErrorReporter reporter;

    public BugsnagReporter(ApplicationContextHolder contextModule, com.bugsnag.android.Configuration configuration, NetworkStatus connectivity) {
        // All three arguments are checked for null before the reporter is built.
        Intrinsics.checkParameterIsNotNull(contextModule, "contextModule");
        Intrinsics.checkParameterIsNotNull(configuration, "configuration");
        Intrinsics.checkParameterIsNotNull(connectivity, "connectivity");
        this.reporter = ErrorReporterFactory.create(contextModule.getAppContext(), configuration, connectivity);
    }

    public final ErrorReporter getReporter() {
        return this.reporter;
    }
}
