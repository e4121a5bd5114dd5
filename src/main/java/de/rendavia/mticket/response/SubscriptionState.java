/*
 * A state object registered under the shared KEY companion, carrying a mutable expanded flag that
 * starts as false.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubscriptionState extends BaseState {
    /**
     * KEY is the only Key2 instance created here and is passed to the BaseState constructor of
     * every SubscriptionState.
     */
    public static final Key2 KEY = new Key2(null);
    public boolean expanded;

    public SubscriptionState() {
        super(KEY);
    }

    public static final class Key2 implements StateCompanion.Key<SubscriptionState> {
        private Key2() {
        }

        public Key2(DefaultConstructorMarker marker) {
            this();
        }
    }
}
