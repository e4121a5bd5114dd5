/*
 * Dagger-style provider of a Fragment-producing Function0 taken from FragmentSetHolder; the
 * instance get() and the static method both return that value.
 */
package de.rendavia.mticket.response;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function0;

public final class FragmentSetProvider implements TrackableResult<Function0<Fragment>> {

	private static final class SingletonHolder {
		private static final FragmentSetProvider INSTANCE = new FragmentSetProvider();
	}

	public static FragmentSetProvider getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public static Function0<Fragment> provideFragmentSet() {
		// Throws NullPointerException if the holder yields null.
		return Preconditions.checkNotNullFromProvides(FragmentSetHolder.INSTANCE.fragmentSet());
	}

	@Override
	public Function0<Fragment> get() {
		return provideFragmentSet();
	}
}
