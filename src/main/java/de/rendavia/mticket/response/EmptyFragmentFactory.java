package de.rendavia.mticket.response;

import com.vallato.whitelabel.tabs.EmptyFragment;

/**
 * Stateless singleton; each invoke returns a new EmptyFragment.
 */
final class EmptyFragmentFactory extends LambdaBase<EmptyFragment> implements ValueProvider<EmptyFragment> {
    public static final EmptyFragmentFactory INSTANCE = new EmptyFragmentFactory();

    @Override
    public final EmptyFragment invoke() {
        return new EmptyFragment();
    }

    EmptyFragmentFactory() {
        super(0);
    }
}
