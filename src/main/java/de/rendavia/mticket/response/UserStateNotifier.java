/*
 * Keeps the current User and pushes it to observers. setUser replaces it and calls
 * notifyObservers, which sends one UpdateUser event to each registered observer in iteration
 * order. The constructor stores the first user without notifying anyone.
 */
package de.rendavia.mticket.response;

import com.bugsnag.android.StateEvent;
import com.bugsnag.android.User;

import java.util.Iterator;

public final class UserStateNotifier extends ObservableBase {
    public final User getUser() {
        return this.user;
    }

    private User user;

    public final void setUser(User value) {
        Checks.checkParameterIsNotNull(value, "value");
        this.user = value;
        notifyObservers();
    }

    public final void notifyObservers() {
        // With no observers, no event object is built. Otherwise all observers receive the same
        // event instance.
        if (!getObservers$bugsnag_android_core_release().isEmpty()) {
            StateEvent.UpdateUser internalEvent = new StateEvent.UpdateUser(this.user);
            Iterator<EventObserver> iterator = getObservers$bugsnag_android_core_release().iterator();
            while (iterator.hasNext()) {
                EventObserver observer = iterator.next();
                observer.onEvent(internalEvent);
            }
        }
    }

    public UserStateNotifier(User user) {
        super();
        Checks.checkParameterIsNotNull(user, "user");
        this.user = user;
    }
}
