/*
 * Bound reference to VoucherPreferences.lastVoucherCheckedUser. get casts the receiver to
 * VoucherPreferences and reads getLastVoucherCheckedUser, throwing ClassCastException for other
 * receivers.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class VoucherCheckedUserAccessor extends BoundPropertyReference {

    VoucherCheckedUserAccessor(Object obj) {
        super(obj, VoucherPreferences.class, "lastVoucherCheckedUser", "getLastVoucherCheckedUser()Lcom/vallato/core/model/User;", 0);
    }

    @Override
    public Object get() {
        return ((VoucherPreferences) this.receiver).getLastVoucherCheckedUser();
    }
}
