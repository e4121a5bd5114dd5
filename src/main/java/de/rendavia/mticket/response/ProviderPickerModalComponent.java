/*
 * Lets dagger-android inject the members of a ProviderPickerModal; the nested Builder is the
 * factory that creates that injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.ondemand.sharing.modal.ProviderPickerModal;

/**
 * Injection subcomponent for ProviderPickerModal.
 */
public interface ProviderPickerModalComponent extends AndroidInjector<ProviderPickerModal> {

    interface Builder extends AndroidInjector.Factory<ProviderPickerModal> { }
}
