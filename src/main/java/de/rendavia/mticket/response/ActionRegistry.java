/*
 * Keeps two independent tables of handlers, one for navigation destinations and one for external
 * calls, each keyed by the KClass the handler was registered for. Registering stores the handler
 * in the matching LinkedHashMap and replaces any earlier handler under the same key. Dispatch
 * converts the instance's runtime class with ClassNameFormatter.kotlinClassOf and looks that key
 * up by equality, so it finds only handlers whose registered key equals that converted class. The
 * short-named methods near the end call the same lookups and checks.
 */
package de.rendavia.mticket.response;

import kotlin.reflect.KClass;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class ActionRegistry {
    /**
     * The keys come from registerDestination, and each function was stored for the class under its
     * key, so dispatch only ever passes it an instance of that class.
     */
    private final Map<KClass<NavigationScreenKeys>, Function1<NavigationScreenKeys, Action3>> destinationActions = new LinkedHashMap<>();
    private final Map<KClass<ExternalCall>, Function1<ExternalCall, Boolean>> externalCallActions = new LinkedHashMap<>();

    /**
     * Returns false in two cases: when no handler is registered for the call's class, and when the
     * handler itself returns false.
     */
    public final boolean handleExternalCall(ExternalCall externalCall) {
        Intrinsics.checkNotNullParameter(externalCall, "externalCall");
        Function1<ExternalCall, Boolean> action = this.externalCallActions.get(ClassNameFormatter.kotlinClassOf(externalCall.getClass()));
        // A missing handler leaves handled null, which the next check turns into false.
        Boolean handled = action == null ? null : action.invoke(externalCall);
        if (handled == null) {
            return false;
        }
        return handled.booleanValue();
    }

    public final <T extends ExternalCall> boolean hasExternalCallHandler(KClass<T> externalCall) {
        Intrinsics.checkNotNullParameter(externalCall, "externalCall");
        return this.externalCallActions.containsKey(externalCall);
    }

    public final <T extends NavigationScreenKeys> boolean hasDestinationHandler(KClass<T> destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        return this.destinationActions.containsKey(destination);
    }

    @SuppressWarnings("unchecked")
    public final <T extends NavigationScreenKeys> void registerDestination(KClass<T> destination, Function1<? super T, ? extends Action3> action) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(action, "action");
        // The double casts drop the type parameter T, so the map can hold handlers for different
        // subtypes; type agreement rests on dispatch choosing the handler by the instance's own
        // class.
        this.destinationActions.put(
                (KClass<NavigationScreenKeys>) (KClass<?>) destination,
                (Function1<NavigationScreenKeys, Action3>) (Function1<?, ?>) action);
    }

    @SuppressWarnings("unchecked")
    public final <T extends ExternalCall> void registerExternalCall(KClass<T> externalCall, Function1<? super T, Boolean> action) {
        Intrinsics.checkNotNullParameter(externalCall, "externalCall");
        Intrinsics.checkNotNullParameter(action, "action");
        // A second registration for the same class overwrites the first, so only the most recent
        // handler runs.
        this.externalCallActions.put(
                (KClass<ExternalCall>) (KClass<?>) externalCall,
                (Function1<ExternalCall, Boolean>) (Function1<?, ?>) action);
    }

    /**
     * Returns null when no handler is registered for the destination's class; otherwise returns
     * whatever the handler produces.
     */
    public final Action3 handleDestination(NavigationScreenKeys destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        Function1<NavigationScreenKeys, Action3> action = this.destinationActions.get(ClassNameFormatter.kotlinClassOf(destination.getClass()));
        if (action == null) {
            return null;
        }
        return action.invoke(destination);
    }

    /** The screens' names for {@link #handleDestination}: the action for the destination, or null. */
    public final Action3 navigate(NavigationScreenKeys destination) {
        return handleDestination(destination);
    }

    /**
     * Same lookup as handleDestination, with null when no handler matches.
     */
    public final Action3 resolve(NavigationScreenKeys destination) {
        return handleDestination(destination);
    }

    /**
     * Same result as handleDestination.
     */
    public final Action3 navigationFor(NavigationScreenKeys destination) {
        return handleDestination(destination);
    }

    /**
     * Same result as handleDestination.
     */
    public final Action3 open(NavigationScreenKeys destination) {
        return handleDestination(destination);
    }

    /**
     * Same result as handleDestination.
     */
    public final Action3 actionFor(NavigationScreenKeys destination) {
        return handleDestination(destination);
    }

    /**
     * Overload of navigate for external calls, with the same result as handleExternalCall: false
     * when no handler matches.
     */
    public final boolean navigate(ExternalCall externalCall) {
        return handleExternalCall(externalCall);
    }

    /**
     * True only when a handler was registered under exactly this KClass, the same check as
     * hasDestinationHandler.
     */
    public final <T extends NavigationScreenKeys> boolean supports(KClass<T> destination) {
        return hasDestinationHandler(destination);
    }
}
