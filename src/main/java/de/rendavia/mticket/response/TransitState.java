/*
 * State contract that exposes a StateKind and a StateModifier. Defaults holds one shared
 * BasicTransitState of kind Default, created once when the class loads and returned by
 * getDefaultState on every call.
 */
package de.rendavia.mticket.response;

public interface TransitState extends StateSource {
    Defaults DEFAULT = Defaults.INSTANCE;

    public static final class Defaults {
        static final Defaults INSTANCE = new Defaults();
        private static final BasicTransitState DEFAULT_STATE = new BasicTransitState(StateKind.Default.INSTANCE, null, 2, null);

        private Defaults() {
        }

        public final BasicTransitState getDefaultState() {
            return DEFAULT_STATE;
        }
    }

    StateKind getState();

    StateModifier getModifier();
}
