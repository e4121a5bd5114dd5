package de.rendavia.mticket.response;

import com.vallato.core.model.RouteSearchTab;

import java.util.ArrayList;
import java.util.List;

/**
 * The route search tabs as TabsState reads them from the config.
 */
public final class TabConfigUtils {

    private TabConfigUtils() {
    }

    /**
     * The tabs that can show results: those with at least one criteria tag. A tab without any
     * would wait for a response that is never requested. Order is kept.
     */
    public static List<RouteSearchTab> filterTabs(List<RouteSearchTab> config) {
        ArrayList<RouteSearchTab> tabs = new ArrayList<>(config.size());
        for (RouteSearchTab tab : config) {
            if (!tab.getCriteriaTags().isEmpty()) {
                tabs.add(tab);
            }
        }
        return tabs;
    }

    /**
     * The keys under which the tab's search responses are stored: its criteria tags (one search
     * request per tag).
     */
    public static List<String> getResponseKeys(RouteSearchTab tab) {
        return tab.getCriteriaTags();
    }
}
