/*
 * Reconciles login state with stored credentials. A logged-out user with leftover credentials has
 * the auth store cleared, and a logged-in user with no credentials is logged out; each repair is
 * reported first.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.coroutines.Continuation;

@StabilityInferred(parameters = 0)
public final class SessionConsistencyChecker implements SessionStatusSource {
    private final UserSession userStore;
    private final AuthStorage authStore;

    public SessionConsistencyChecker(UserSession userSession, AuthStorage authStore) {
        Intrinsics.checkNotNullParameter(userSession, "userStore");
        Intrinsics.checkNotNullParameter(authStore, "authStore");
        this.userStore = userSession;
        this.authStore = authStore;
    }

    /**
     * Runs synchronously without suspending, and returns SUCCESS in every case, including after a
     * repair; the continuation is not used.
     */
    @Override
    public Object awaitStatus(Continuation<? super Migration.Status> continuation) {
        // Credentials without a login: report it, then clear the auth store.
        if (!userStore.isLoggedIn() && !authStore.isEmpty()) {
            ErrorReporter.report(new Throwable("Auth store clear due to missing user."));
            authStore.clear();
        } else if (userStore.isLoggedIn() && authStore.isEmpty()) {
            ErrorReporter.report(new Throwable("User logged out due to missing credentials."));
            userStore.logout();
        }
        return Migration.Status.SUCCESS;
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
