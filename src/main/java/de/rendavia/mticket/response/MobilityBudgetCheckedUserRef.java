/*
 * Binds a VoucherPreferences receiver to the lastMobilityBudgetCheckedUser property descriptor.
 * get returns getLastMobilityBudgetCheckedUser on the receiver after casting it to
 * VoucherPreferences.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class MobilityBudgetCheckedUserRef extends BoundPropertyReference {

    MobilityBudgetCheckedUserRef(Object obj) {
        super(obj, VoucherPreferences.class, "lastMobilityBudgetCheckedUser", "getLastMobilityBudgetCheckedUser()Lcom/vallato/core/model/User;", 0);
    }

    @Override
    public Object get() {
        return ((VoucherPreferences) this.receiver).getLastMobilityBudgetCheckedUser();
    }
}
