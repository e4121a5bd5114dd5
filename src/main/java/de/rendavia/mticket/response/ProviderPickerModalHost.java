/*
 * The Factory creates an injector for a ProviderPickerModal instance, and that injector's inject
 * fills the instance's dependencies.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.sharing.modal.ProviderPickerModal;

/**
 * Specialises AndroidInjector and its Factory to ProviderPickerModal.
 */
public interface ProviderPickerModalHost extends AndroidInjector<ProviderPickerModal>
{
	interface Factory extends AndroidInjector.Factory<ProviderPickerModal>
	{
	}
}
