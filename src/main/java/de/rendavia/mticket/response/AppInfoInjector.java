/*
 * Static helper that writes the given AppInfo straight into the appInfo field of a ModalFragment,
 * replacing any value already there.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.AppInfo;
import com.vallato.modal.ModalFragment;

public final class AppInfoInjector {
    public static void setAppInfo(ModalFragment modalFragment, AppInfo appInfo) {
        modalFragment.appInfo = appInfo;
    }
}
