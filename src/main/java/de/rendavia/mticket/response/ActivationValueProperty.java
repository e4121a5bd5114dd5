/*
 * Bound property reference for AppHomePreferences.activationValue; it is passed to the delegate as
 * the KProperty, and get() reads through the public getter.
 */
package de.rendavia.mticket.response;

final class ActivationValueProperty extends BoundPropertyReference {
    ActivationValueProperty(Object receiver) {
        super(receiver, AppHomePreferences.class, "activationValue", "getActivationValue()Lcom/vallato/core/model/AccountActivationValue;", 0);
    }

    @Override
    public Object get() {
        return ((AppHomePreferences) this.receiver).getActivationValue();
    }
}
