/*
 * Assigns an AppImageLoader directly into the appImageLoader field of an existing
 * ProviderPickerModal, as field injection.
 */
package de.rendavia.mticket.response;

import com.vallato.ondemand.sharing.modal.ProviderPickerModal;

public final class ProviderPickerModalMembersInjector {
    public static void injectAppImageLoader(ProviderPickerModal instance, AppImageLoader appImageLoader) {
        instance.appImageLoader = appImageLoader;
    }
}
