/*
 * Static setters that write dependencies into MigrationLogoutFragment fields with no checks, so
 * null arguments are stored as null.
 */
package de.rendavia.mticket.response;

import com.vallato.account.relogin.MigrationLogoutFragment;
import com.vallato.remoteconfig.flag.No_MigrationLogoutSkipButton;

public final class MigrationLogoutInjector {
    public static void injectSkipButton(MigrationLogoutFragment migrationLogoutFragment, No_MigrationLogoutSkipButton no_MigrationLogoutSkipButton) {
        migrationLogoutFragment.noMigrationLogoutSkipButton = no_MigrationLogoutSkipButton;
    }

    /**
     * Stores the ActionRegistry argument into the router field.
     */
    public static void injectFeatureFlag(MigrationLogoutFragment migrationLogoutFragment, ActionRegistry permissionsChecker) {
        migrationLogoutFragment.router = permissionsChecker;
    }

    public static void injectLogger(MigrationLogoutFragment migrationLogoutFragment, UserSession logger2) {
        migrationLogoutFragment.userStore = logger2;
    }
}
