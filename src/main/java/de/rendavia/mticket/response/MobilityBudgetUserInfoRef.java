/*
 * Property reference for mobilityBudgetUserInfo bound to a receiver. get casts the receiver to
 * VoucherPreferences and returns its MobilityBudgetsInvitationResponse through
 * getMobilityBudgetUserInfo.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference;

final class MobilityBudgetUserInfoRef extends BoundPropertyReference {

    MobilityBudgetUserInfoRef(Object obj) {
        super(obj, VoucherPreferences.class, "mobilityBudgetUserInfo", "getMobilityBudgetUserInfo()Lcom/vallato/core/model/MobilityBudgetsInvitationResponse;", 0);
    }

    @Override
    public Object get() {
        return ((VoucherPreferences) this.receiver).getMobilityBudgetUserInfo();
    }
}
