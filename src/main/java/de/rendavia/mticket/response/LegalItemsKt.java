package de.rendavia.mticket.response;

import com.vallato.core.model.AppInfo;
import com.vallato.core.model.Config;
import com.vallato.core.model.LegalItem;

import java.util.List;

public final class LegalItemsKt {


    /**
     * Builds a single legal item with the app name and the terms of use from the config.
     */
    public static final List<LegalItem> legalItems(Config config, AppInfo appInfo) {
        // The config is the extension receiver, which is why its name shows up as "<this>".
        Intrinsics.checkNotNullParameter(config, "<this>");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");

        return CollectionUtils.listOf(
                new LegalItem(
                        appInfo.getAppName(),
                        config.getTerms(),
                        null)
        );
    }

}
