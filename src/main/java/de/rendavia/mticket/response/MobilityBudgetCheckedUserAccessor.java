/*
 * Property reference for lastMobilityBudgetCheckedUser bound to a receiver object. get casts that
 * receiver to VoucherPreferences, so any other receiver type throws ClassCastException.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class MobilityBudgetCheckedUserAccessor extends BoundPropertyReference {

    MobilityBudgetCheckedUserAccessor(Object obj) {
        super(obj, VoucherPreferences.class, "lastMobilityBudgetCheckedUser", "getLastMobilityBudgetCheckedUser()Lcom/vallato/core/model/User;", 0);
    }

    @Override
    public Object get() {
        return ((VoucherPreferences) this.receiver).getLastMobilityBudgetCheckedUser();
    }
}
