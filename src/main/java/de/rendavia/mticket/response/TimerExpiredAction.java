package de.rendavia.mticket.response;

/**
 * Runs after TIME_OUT on the main handler and dispatches TimerExpired without checking the current
 * state.
 */
final class TimerExpiredAction extends LambdaBase<UnitValue> implements NoArgFunction<UnitValue> {
    final MParticleAnalytics self;

    TimerExpiredAction(MParticleAnalytics self) {
        super(0);
        this.self = self;
    }

    @Override
    public UnitValue invoke() {
        dispatchTimerExpired();
        return UnitValue.INSTANCE;
    }

    public final void dispatchTimerExpired() {
        MParticleAnalytics.stateMachineOf(self).dispatch(IdentityEvent.TimerExpired.INSTANCE);
    }
}
