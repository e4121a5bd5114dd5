/*
 * Property reference bound to one AppSettings, given to the region delegate as its property; get
 * reads through getSelectedRegion.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0;

final class SelectedRegionReference extends PropertyReference0 {
    SelectedRegionReference(Object obj) {
        super(obj, AppSettings.class, "selectedRegion", "getSelectedRegion()Lcom/vallato/core/model/Region;", 0);
    }

    @Override
    public Object get() {
        return ((AppSettings) this.receiver).getSelectedRegion();
    }
}
