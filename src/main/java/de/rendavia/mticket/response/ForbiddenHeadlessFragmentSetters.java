/*
 * Provides static setters that fill two fields of a ForbiddenHeadlessFragment from outside;
 * setSessionHandler sets userStore and setSessionStep sets router, despite their names.
 */
package de.rendavia.mticket.response;

import com.vallato.account.user.forbidden.ForbiddenHeadlessFragment;

public final class ForbiddenHeadlessFragmentSetters {
    public static void setSessionHandler(ForbiddenHeadlessFragment forbiddenHeadlessFragment, UserSession userSession) {
        forbiddenHeadlessFragment.userStore = userSession;
    }

    public static void setSessionStep(ForbiddenHeadlessFragment forbiddenHeadlessFragment, ActionRegistry actionRegistry) {
        forbiddenHeadlessFragment.router = actionRegistry;
    }
}
