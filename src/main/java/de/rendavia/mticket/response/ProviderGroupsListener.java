/*
 * Callback that receives lists grouped by ProviderGroupType in a single map.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ProviderGroupType;

import java.util.List;
import java.util.Map;

public interface ProviderGroupsListener {
    void onProviderGroups(Map<ProviderGroupType, ? extends List<?>> providerGroups);
}
