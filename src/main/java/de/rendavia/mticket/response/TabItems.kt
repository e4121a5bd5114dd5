package de.rendavia.mticket.response

/** The tab bar of the route results, one item per tab (TabsState.buildTabItems). */
data class TabItems(val tabs: List<TabItem>)
