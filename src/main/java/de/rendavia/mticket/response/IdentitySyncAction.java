package de.rendavia.mticket.response;

import com.mparticle.MParticleTask;
import com.mparticle.identity.IdentityApiResult;
import com.mparticle.identity.MParticleUser;
import com.vallato.core.model.User;
import com.vallato.core.util.DisposableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs on each requestIdentity change. Reconciles the mParticle user with the app user through
 * identify, login, modify or logout, and reports the result as SyncSuccess or SyncFailure.
 */
final class IdentitySyncAction extends Lambda<Disposable> implements Function1<String, Disposable> {
    final UserSession userStore;
    final MParticleAnalytics analytics;

    IdentitySyncAction(UserSession userStore, MParticleAnalytics analytics) {
        super(1);
        this.userStore = userStore;
        this.analytics = analytics;
    }

    @Override
    public final Disposable invoke(String it) {
        User user = userStore.getUser();
        MParticleUser mUser = MParticleAnalytics.currentUserOf(analytics);
        // Stays null when both sides already agree: both anonymous, or the same logged-in
        // identity. In that case success is reported at once.
        MParticleTask<IdentityApiResult> request = null;
        if (mUser == null) {
            // No user on mParticle instance. Send a simple identify request.
            request = MParticleAnalytics.identityOf(analytics)
                    .identify(MParticleMapper.buildIdentityRequest(user, null));
        } else if (user != null) {
            if (!mUser.isLoggedIn()) {
                // The mParticle instance has an anonymous user but our app has logged in one.
                request = MParticleAnalytics.identityOf(analytics)
                        .login(MParticleMapper.buildIdentityRequest(user, mUser));
            } else if (MParticleMapper.hasIdentityChanged(mUser, user)) {
                // The mParticle instance has a logged in user and app user is also logged in.
                // Ensure they match or modify request.
                request = MParticleAnalytics.identityOf(analytics)
                        .modify(MParticleMapper.buildIdentityRequest(user, mUser));
            }
        } else if (mUser.isLoggedIn()) {
            // mParticle instance has a logged in user but our app doesn't have one.
            request = MParticleAnalytics.identityOf(analytics).logout();
        }

        // Shared with the disposable; once it is set, a superseded sync reports nothing to the
        // state machine.
        BooleanHolder isDisposed = new BooleanHolder();
        if (request != null) {
            request
                    .addSuccessListener(result -> {
                        if (!isDisposed.value) {
                            MParticleAnalytics.stateMachineOf(analytics).dispatch(IdentityEvent.SyncSuccess.INSTANCE);
                        }
                    })
                    .addFailureListener(response -> {
                        if (!isDisposed.value) {
                            MParticleAnalytics.stateMachineOf(analytics).dispatch(IdentityEvent.SyncFailure.INSTANCE);
                        }
                    });
        } else {
            // No identity sync request needed; mark as completed.
            MParticleAnalytics.stateMachineOf(analytics).dispatch(IdentityEvent.SyncSuccess.INSTANCE);
        }
        // Disposing only silences the listeners; the mParticle request itself still runs to
        // completion.
        return DisposableKt.onceDisposable(new SyncCancelAction(isDisposed));
    }
}
