/*
 * Immutable pair of a nullable User and a nullable AccountNavigationEvent, advanced by reduce.
 * Each AccountEvent yields a new state built through copy$default, whose mask decides which fields
 * carry over from the current state. Events that bring a user replace the user and keep the
 * effect. Other events keep the user and set the effect, and the user-dependent ones fall back to
 * RefreshEvent when no user is held. equals, hashCode and toString cover both fields, so states
 * compare by value.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.User;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

@StabilityInferred(parameters = 0)
public final class AccountState implements Reducer<AccountState, AccountEvent> {
    /**
     * Effect set by the last reduce. It is null after the default constructors and after Started,
     * and events that only change the user carry it over unchanged.
     */
    private final AccountNavigationEvent effect;
    private final User user;

    /**
     * Mask 3 sets both default bits of the synthetic constructor, so user and effect both start
     * null.
     */
    public AccountState() {
        this(null, null, 3, null);
    }

    /** A state for the user with no effect yet. */
    public AccountState(User user2) {
        this(user2, null);
    }

    public AccountState(User user2, AccountNavigationEvent accountNavigationEvent) {
        this.user = user2;
        this.effect = accountNavigationEvent;
    }

    /**
     * Mask bit 1 swaps the passed user for this state's user, and bit 2 does the same for effect;
     * the trailing Object is never read. Example: copy$default(s, null, e, 1, null) gives a state
     * with s's user and effect e.
     */
    public static AccountState copy$default(AccountState accountState, User user2, AccountNavigationEvent accountNavigationEvent, int i, Object obj) {
        if ((i & 1) != 0) {
            user2 = accountState.user;
        }
        if ((i & 2) != 0) {
            accountNavigationEvent = accountState.effect;
        }
        return accountState.copy(user2, accountNavigationEvent);
    }

    public final AccountState copy(User user2, AccountNavigationEvent accountNavigationEvent) {
        return new AccountState(user2, accountNavigationEvent);
    }

    /**
     * Compares user, then effect, each through Intrinsics.b. The same reference is equal at once,
     * and any object that is not an AccountState is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountState)) {
            return false;
        }
        AccountState accountState = (AccountState) obj;
        if (!Intrinsics.b(this.user, accountState.user)) {
            return false;
        }
        return Intrinsics.b(this.effect, accountState.effect);
    }

    public final AccountNavigationEvent getEffect() {
        return this.effect;
    }

    public final User getUser() {
        return this.user;
    }

    /**
     * Adds the effect's hash to 31 times the user's hash, counting null as 0. With a null user and
     * an effect hashing to 7, the result is 7.
     */
    @Override
    public int hashCode() {
        User user2 = this.user;
        int i = 0;
        int hashCode = (user2 == null ? 0 : user2.hashCode()) * 31;
        AccountNavigationEvent accountNavigationEvent = this.effect;
        if (accountNavigationEvent != null) {
            i = accountNavigationEvent.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "AccountState(user=" + this.user + ", effect=" + this.effect + ")";
    }

    /**
     * Dispatches on the event type; every branch returns a new state and leaves this one
     * untouched.
     */
    @Override
    public AccountState reduce(AccountEvent accountEvent) {
        AccountNavigationEvent navigationEvent;
        Intrinsics.f(accountEvent, "event");
        // Mask 2 keeps the current effect while the user comes from the event.
        if (accountEvent instanceof AccountEvent.UserUpdated) {
            return copy$default(this, ((AccountEvent.UserUpdated) accountEvent).getUser(), (AccountNavigationEvent) null, 2, (Object) null);
        }
        // Mask 1 keeps the user and passes a null effect, which clears any pending effect.
        if (Intrinsics.b(accountEvent, AccountEvent.Started.INSTANCE)) {
            return copy$default(this, (User) null, (AccountNavigationEvent) null, 1, (Object) null);
        }
        // With a user held, the effect becomes OpenMyAccount carrying that user; without one it
        // falls back to RefreshEvent. Paused, Resumed and Launched below follow the same
        // user-or-refresh rule.
        if (Intrinsics.b(accountEvent, AccountEvent.Stopped.INSTANCE)) {
            User currentUser = this.user;
            if (currentUser == null) {
                navigationEvent = null;
            } else {
                navigationEvent = new AccountNavigationEvent.OpenMyAccount(currentUser);
            }
            if (navigationEvent == null) {
                navigationEvent = AccountNavigationEvent.RefreshEvent.INSTANCE;
            }
            return copy$default(this, (User) null, navigationEvent, 1, (Object) null);
        } else if (Intrinsics.b(accountEvent, AccountEvent.Paused.INSTANCE)) {
            if (this.user == null) {
                navigationEvent = null;
            } else {
                navigationEvent = AccountNavigationEvent.PauseEvent.INSTANCE;
            }
            return copy$default(this, (User) null, navigationEvent == null ? AccountNavigationEvent.RefreshEvent.INSTANCE : navigationEvent, 1, (Object) null);
        } else {
            if (Intrinsics.b(accountEvent, AccountEvent.Resumed.INSTANCE)) {
                if (this.user == null) {
                    navigationEvent = null;
                } else {
                    navigationEvent = AccountNavigationEvent.ResumeEvent.INSTANCE;
                }
                return copy$default(this, (User) null, navigationEvent == null ? AccountNavigationEvent.RefreshEvent.INSTANCE : navigationEvent, 1, (Object) null);
            }
            if (Intrinsics.b(accountEvent, AccountEvent.Launched.INSTANCE)) {
                User currentUser = this.user;
                if (currentUser == null) {
                    navigationEvent = null;
                } else {
                    navigationEvent = new AccountNavigationEvent.FulfillForMemberships(currentUser);
                }
                return copy$default(this, (User) null, navigationEvent == null ? AccountNavigationEvent.RefreshEvent.INSTANCE : navigationEvent, 1, (Object) null);
            } else if (Intrinsics.b(accountEvent, AccountEvent.Backgrounded.INSTANCE)) {
                return copy$default(this, (User) null, this.effect, 1, (Object) null);
            } else {
                // Same handling as UserUpdated: the user comes from the event and the effect is
                // kept.
                if (accountEvent instanceof AccountEvent.DidEnterForeground) {
                    return copy$default(this, ((AccountEvent.DidEnterForeground) accountEvent).getUser(), (AccountNavigationEvent) null, 2, (Object) null);
                }
                // Each remaining singleton event sets a fixed effect whether or not a user is
                // held, and keeps the user.
                if (Intrinsics.b(accountEvent, AccountEvent.Dismissed.INSTANCE)) {
                    return copy$default(this, (User) null, AccountNavigationEvent.HelpEvent.INSTANCE, 1, (Object) null);
                } else if (Intrinsics.b(accountEvent, AccountEvent.Opened.INSTANCE)) {
                    return copy$default(this, (User) null, AccountNavigationEvent.LogoutEvent.INSTANCE, 1, (Object) null);
                } else if (Intrinsics.b(accountEvent, AccountEvent.Closed.INSTANCE)) {
                    return copy$default(this, (User) null, AccountNavigationEvent.RetryEvent.INSTANCE, 1, (Object) null);
                } else if (Intrinsics.b(accountEvent, AccountEvent.Refreshed.INSTANCE)) {
                    return copy$default(this, (User) null, AccountNavigationEvent.ErrorEvent.INSTANCE, 1, (Object) null);
                } else if (Intrinsics.b(accountEvent, AccountEvent.Reset.INSTANCE)) {
                    return copy$default(this, (User) null, AccountNavigationEvent.ReloadEvent.INSTANCE, 1, (Object) null);
                } else if (Intrinsics.b(accountEvent, AccountEvent.Cancelled.INSTANCE)) {
                    return copy$default(this, (User) null, AccountNavigationEvent.ContactEvent.INSTANCE, 1, (Object) null);
                } else if (Intrinsics.b(accountEvent, AccountEvent.Loaded.INSTANCE)) {
                    return copy$default(this, (User) null, AccountNavigationEvent.CloseEvent.INSTANCE, 1, (Object) null);
                } else if (Intrinsics.b(accountEvent, AccountEvent.Finished.INSTANCE)) {
                    return copy$default(this, (User) null, AccountNavigationEvent.OpenEvent.INSTANCE, 1, (Object) null);
                } else if (Intrinsics.b(accountEvent, AccountEvent.Confirmed.INSTANCE)) {
                    return copy$default(this, (User) null, AccountNavigationEvent.EmptyEvent.INSTANCE, 1, (Object) null);
                } else {
                    // Any AccountEvent not matched above throws, so each new event type needs its
                    // own branch here.
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
    }

    /**
     * Synthetic constructor for default-argument calls: bit 1 forces user to null and bit 2 forces
     * effect to null, ignoring the passed values.
     */
    public AccountState(User user2, AccountNavigationEvent accountNavigationEvent, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : user2, (i & 2) != 0 ? null : accountNavigationEvent);
    }
}
