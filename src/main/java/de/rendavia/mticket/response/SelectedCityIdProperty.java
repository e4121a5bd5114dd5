/*
 * A property reference bound to a CityManager; get reads its selected city id, and the constructor
 * records the property name and the JVM getter signature.
 */
package de.rendavia.mticket.response;

final class SelectedCityIdProperty extends BoundPropertyReference {
    @Override
    public Object get() {
        return ((CityManager) this.receiver).getSelectedCityId();
    }

    SelectedCityIdProperty(Object receiver) {
        super(receiver, CityManager.class, "selectedCityId", "getSelectedCityId()Ljava/lang/String;", 0);
    }
}
