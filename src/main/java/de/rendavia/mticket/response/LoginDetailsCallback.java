/*
 * Declares a Dagger Android injector for LoginDetailsFragment, with a nested factory interface
 * that creates such injectors.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.account.details.LoginDetailsFragment;

public interface LoginDetailsCallback extends AndroidInjector<LoginDetailsFragment> {
	public interface Listener extends AndroidInjector.Factory<LoginDetailsFragment> {
	}
}
