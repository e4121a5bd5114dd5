package de.rendavia.mticket.response

import android.content.Context

/**
 * What the route search screen keeps between searches on this install: the tab the user last
 * picked, and whether the scroll pointer and the wheelchair bubble are still to be shown (each is
 * shown until the user closes it, then never again).
 */
class RouteSearchStore(context: Context) {

    private val prefs = context.getSharedPreferences("route_search_store.xml", Context.MODE_PRIVATE)

    var selectedTabId: String?
        get() = prefs.getString("selected_tab_id", null)
        set(value) = prefs.edit().putString("selected_tab_id", value).apply()

    var showScrollPointer by prefs.booleanPreference("show_scroll_pointer", true)

    var showWheelchairBubble by prefs.booleanPreference("show_wheelchair_bubble", true)
}
