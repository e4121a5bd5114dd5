/*
 * Injection helpers that assign a provider account service and a user session directly to fields
 * of RegisterProviderAccountFragment.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.account.RegisterProviderAccountFragment;

public final class RegisterProviderAccountInjector {
    public static void injectFactory(RegisterProviderAccountFragment instance, ProviderAccountService service) {
        instance.service = service;
    }

    public static void injectUserStore(RegisterProviderAccountFragment instance, UserSession userStore) {
        instance.userStore = userStore;
    }
}
