/*
 * Injector interface for MigrationLogoutFragment, with a nested factory interface that creates it.
 */
package de.rendavia.mticket.response;

import com.vallato.account.relogin.MigrationLogoutFragment;

public interface MigrationLogoutComponent extends FragmentInjector<MigrationLogoutFragment> {

    public interface MigrationLogoutComponentFactory extends FragmentInjector.Factory<MigrationLogoutFragment> {
    }
}
