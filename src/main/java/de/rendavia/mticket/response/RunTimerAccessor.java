/*
 * Property reference to IdentityState's runTimer, used by MParticleAnalytics to observe that field
 * and post the identity timeout timer.
 */
package de.rendavia.mticket.response;

final class RunTimerAccessor extends StatePropertyReference {
    public static final RunTimerAccessor INSTANCE = new RunTimerAccessor();

    RunTimerAccessor() {
        super(IdentityState.class, "runTimer", "getRunTimer()Lkotlin/Unit;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((IdentityState) receiver).getRunTimer();
    }
}
