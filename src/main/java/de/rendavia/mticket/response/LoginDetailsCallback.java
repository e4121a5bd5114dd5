package de.rendavia.mticket.response;

import com.vallato.ondemand.account.details.LoginDetailsFragment;

public interface LoginDetailsCallback extends Fragment2<LoginDetailsFragment> {
	/**
	 * Factory counterpart tied to LoginDetailsFragment; it adds no members.
	 */
	public interface Listener extends Fragment2.Factory<LoginDetailsFragment> {
	}
}
