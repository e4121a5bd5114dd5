package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;

/**
 * Provider adapter; every call asks the holder afresh and fails if it supplies null.
 */
public final class FragmentSetProvider implements TrackableResult<ValueProvider<Fragment>> {

	/**
	 * The holder class defers creating the instance until first use, and class initialisation
	 * makes that thread safe.
	 */
	private static final class SingletonHolder {
		private static final FragmentSetProvider INSTANCE = new FragmentSetProvider();
	}

	public static FragmentSetProvider getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public static ValueProvider<Fragment> provideFragmentSet() {
		return Preconditions2.checkNotNullProvided(FragmentSetHolder.INSTANCE.fragmentSet());
	}

	@Override
	public ValueProvider<Fragment> get() {
		return provideFragmentSet();
	}
}
