/*
 * Singleton zero-argument Kotlin function that builds a new EmptyFragment on every invoke;
 * NavigationFactories returns it as a stack root factory.
 */
package de.rendavia.mticket.response;

import com.vallato.whitelabel.tabs.EmptyFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyFragmentFactory extends Lambda<EmptyFragment> implements Function0<EmptyFragment> {
    public static final EmptyFragmentFactory INSTANCE = new EmptyFragmentFactory();

    @Override
    public final EmptyFragment invoke() {
        return new EmptyFragment();
    }

    EmptyFragmentFactory() {
        // The Lambda base is given arity 0, matching Function0.
        super(0);
    }
}
