/*
 * Decides whether a User counts as linked.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ProviderAccount;
import com.vallato.core.model.User;

import java.util.List;

public final class UserProviderCheckKt {
    public static final boolean isUserLinked(User user) {
        return hasProviderAccounts(user);
    }

    private static final boolean hasProviderAccounts(User user) {
        List<ProviderAccount> providerAccounts;
        // The first operand is true for any non-null user, so the result is exactly user != null,
        // and the provider-account list is never consulted.
        return isUserNonNull(user) || (user != null && (providerAccounts = user.getProviderAccounts()) != null && !providerAccounts.isEmpty());
    }

    private static final boolean isUserNonNull(User user) {
        return user != null;
    }
}
