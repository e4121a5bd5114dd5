package de.rendavia.mticket.response;

/**
 * The screen navigation of one container: {@link HeadlessFragmentNavigator} for a single fragment
 * stack, {@link MultiStackNavigator} for the tab stacks and {@link CompositeNavigator} in front of
 * either. The operations are those of {@link FragmentRouting}.
 */
public interface HeadlessNavigator extends FragmentRouting {
}
