package de.rendavia.mticket.response;

import com.vallato.core.model.AppInfo;
import com.vallato.monitoring.bugsnag.BugsnagInitializer;

/**
 * Field setter for BugsnagInitializer, assigning the app info directly to the instance.
 */
public final class BugsnagInitializerMembersInjector {
    public static void injectAppInfo(BugsnagInitializer instance, AppInfo appInfo) {
        instance.appInfo = appInfo;
    }
}
