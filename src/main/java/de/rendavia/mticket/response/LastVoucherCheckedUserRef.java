/*
 * Property reference for lastVoucherCheckedUser bound to a VoucherPreferences receiver; get casts
 * the receiver and calls getLastVoucherCheckedUser.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class LastVoucherCheckedUserRef extends BoundPropertyReference {

    LastVoucherCheckedUserRef(Object obj) {
        super(obj, VoucherPreferences.class, "lastVoucherCheckedUser", "getLastVoucherCheckedUser()Lcom/vallato/core/model/User;", 0);
    }

    @Override
    public Object get() {
        return ((VoucherPreferences) this.receiver).getLastVoucherCheckedUser();
    }
}
