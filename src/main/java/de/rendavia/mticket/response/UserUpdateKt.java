package de.rendavia.mticket.response;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.vallato.core.model.User;
import com.vallato.core.util.DisposableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Subscriptions to the signed-in user of a {@link UserSession}, for the Java callers.
 */
public final class UserUpdateKt {

    private UserUpdateKt() {
    }

    /**
     * Calls onUser with the current user now and again on each session change, until disposed or,
     * when an owner is given, until that owner is destroyed.
     */
    public static final Disposable subscribe(UserSession userSession, LifecycleOwner owner, Function1<? super User, Unit> onUser) {
        Intrinsics.checkNotNullParameter(userSession, "<this>");
        Intrinsics.checkNotNullParameter(onUser, "onUser");
        Disposable subscription = UserSessionListenerKt.observeUser(userSession, onUser);
        if (owner != null) {
            DisposableKt.disposeOnLifecycleEvent(subscription, owner.getLifecycle(), Lifecycle.Event.ON_DESTROY);
        }
        return subscription;
    }

    /** Bit 1 of mask leaves the owner out. */
    public static Disposable subscribe$default(UserSession userSession, LifecycleOwner owner, Function1<? super User, Unit> onUser, int mask, Object marker) {
        if ((mask & 1) != 0) {
            owner = null;
        }
        return subscribe(userSession, owner, onUser);
    }
}
