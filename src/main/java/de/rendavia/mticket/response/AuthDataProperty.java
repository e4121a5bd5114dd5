/*
 * Bound property reference to AuthStore's authData, handed to the delegate as its KProperty. get
 * reads the current value through getAuthData.
 */
package de.rendavia.mticket.response;

final class AuthDataProperty extends BoundPropertyReference {
    AuthDataProperty(Object obj) {
        super(obj, AuthStore.class, "authData", "getAuthData()Lcom/vallato/core/model/AuthData;", 0);
    }

    @Override
    public Object get() {
        return ((AuthStore) this.receiver).getAuthData();
    }
}
