/*
 * Runs when the identity timeout delay posted by MParticleAnalytics elapses and dispatches
 * TimerExpired to its state machine, reaching it through the static accessor because the field is
 * private.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TimerExpiredAction extends Lambda<Unit> implements Function0<Unit> {
    final MParticleAnalytics self;

    TimerExpiredAction(MParticleAnalytics self) {
        super(0);
        this.self = self;
    }

    @Override
    public Unit invoke() {
        dispatchTimerExpired();
        return Unit.INSTANCE;
    }

    public final void dispatchTimerExpired() {
        MParticleAnalytics.stateMachineOf(self).dispatch(IdentityEvent.TimerExpired.INSTANCE);
    }
}
