package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.modal.ProviderPickerModal;

/**
 * Specialises Fragment2 and its Factory to ProviderPickerModal.
 */
public interface ProviderPickerModalHost extends Fragment2<ProviderPickerModal>
{
	interface Factory extends Fragment2.Factory<ProviderPickerModal>
	{
	}
}
