/*
 * Static setters that write dependencies straight into a BaseScreenFragment's fields. Each setter
 * writes one field and performs no null check.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.AppInfo;
import com.vallato.navigator.BaseScreenFragment;

public final class FragmentFieldInjector {
    public static void injectAppInfo(BaseScreenFragment fragment, AppInfo appInfo) {
        fragment.appInfo = appInfo;
    }

    public static void injectNavigator(BaseScreenFragment fragment, CompositeNavigator compositeNavigator) {
        fragment.navigator = compositeNavigator;
    }

    public static void injectStateSource(BaseScreenFragment fragment, SelectionListener selectionListener) {
        // The selection listener is stored in the field named sharedUiConfigurator.
        fragment.sharedUiConfigurator = selectionListener;
    }
}
