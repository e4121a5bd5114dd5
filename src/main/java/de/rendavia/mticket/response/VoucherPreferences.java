/*
 * Keeps voucher and mobility-budget settings in one SharedPreferences store opened for voucher.xml
 * and exposes each setting through a delegate. There are three boolean flags and two string codes,
 * and each code's change callback notifies every entry in the listeners list. Three JSON values
 * are read and written through the given Moshi. Getters pass a property reference into each
 * delegate's getValue, taken either from the static delegatedProperties array or from a newly
 * built reference object.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.vallato.core.model.MobilityBudgetsInvitationResponse;
import com.vallato.core.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class VoucherPreferences {
    /**
     * Indexes 0, 1 and 2 hold references for showIntro, showEnterCode and showAutoClaim, matching
     * the indexes the three boolean getters use; reordering the array would mix them up.
     */
    static final KProperty[] delegatedProperties = {ClassNameFormatter.f(new PropertyReference1Impl(VoucherPreferences.class, "showIntro", "getShowIntro()Z", 0)), ClassNameFormatter.f(new PropertyReference1Impl(VoucherPreferences.class, "showEnterCode", "getShowEnterCode()Z", 0)), ClassNameFormatter.f(new PropertyReference1Impl(VoucherPreferences.class, "showAutoClaim", "getShowAutoClaim()Z", 0))};
    private final SharedPreferences preferences;
    /**
     * Listeners are notified in list order. The ArrayList iterator throws
     * ConcurrentModificationException if a listener changes the list while it is being notified.
     */
    private final List<TextEventListener> listeners;
    private final ReadWriteProperty showIntro;
    private final ReadWriteProperty showEnterCode;
    private final ReadWriteProperty showAutoClaim;
    private final ReadWriteProperty voucherCode;
    private final ReadWriteProperty mobilityBudgetCode;
    private final ReadWriteProperty mobilityBudgetUserInfo;
    private final ReadWriteProperty lastVoucherCheckedUser;
    private final ReadWriteProperty lastMobilityBudgetCheckedUser;

    public VoucherPreferences(Context context, Moshi moshi) {
        Intrinsics.f(context, "context");
        Intrinsics.f(moshi, "moshi");
        // All eight delegates below share this one SharedPreferences instance, each under its own
        // key.
        SharedPreferences sharedPreferences = SharedPreferencesDelegatesKt.createEncryptedPreferences(context, "voucher.xml");
        this.preferences = sharedPreferences;
        this.listeners = new ArrayList<>();
        this.showIntro = SharedPreferencesDelegatesKt.booleanPreference(sharedPreferences, "show_consumable_payments_intro", true);
        this.showEnterCode = SharedPreferencesDelegatesKt.booleanPreference(sharedPreferences, "show_consumable_payments_enter_code", true);
        this.showAutoClaim = SharedPreferencesDelegatesKt.booleanPreference(sharedPreferences, "show_mobility_budget_auto_claim", true);
        // Passes only newValue to each listener's onMessageChanged; oldValue is ignored.
        final class VoucherCodeChangedListener extends Lambda implements Function2 {
            public final void handleChange(String oldValue, String newValue) {
                Iterator iterator = VoucherPreferences.getListeners(VoucherPreferences.this).iterator();
                while (iterator.hasNext()) {
                    ((TextEventListener) iterator.next()).onMessageChanged(newValue);
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                // The untyped invoke casts both arguments to String and returns Unit.INSTANCE,
                // because a Kotlin Function2 must return a value.
                handleChange((String) obj, (String) obj2);
                return Unit.INSTANCE;
            }

            VoucherCodeChangedListener() {
                super(2);
            }
        }
        this.voucherCode = PreferenceDelegates.e(this, new VoucherCheckedUserAccessor(this), SharedPreferencesDelegatesKt.stringPreference(sharedPreferences, "voucher_code"), new VoucherCodeChangedListener());
        // Follows the same pattern as the voucher code callback, but calls onTitleChanged.
        final class MobilityBudgetCodeChangedListener extends Lambda implements Function2 {
            public final void handleChange(String oldValue, String newValue) {
                Iterator iterator = VoucherPreferences.getListeners(VoucherPreferences.this).iterator();
                while (iterator.hasNext()) {
                    ((TextEventListener) iterator.next()).onTitleChanged(newValue);
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                handleChange((String) obj, (String) obj2);
                return Unit.INSTANCE;
            }

            MobilityBudgetCodeChangedListener() {
                super(2);
            }
        }
        this.mobilityBudgetCode = PreferenceDelegates.e(this, new MobilityBudgetCheckedUserAccessor(this), SharedPreferencesDelegatesKt.stringPreference(sharedPreferences, "mobility_budget_code"), new MobilityBudgetCodeChangedListener());
        // Each JSON value is backed by a preference object with a null default, and the same Moshi
        // is used for reading and writing.
        this.mobilityBudgetUserInfo = PreferenceDelegates.f(this, new MobilityBudgetUserInfoRef(this), new MobilityBudgetInfoPreference(sharedPreferences, "mobility_budget_user_info", null, moshi, moshi), null, 8, null);
        this.lastVoucherCheckedUser = PreferenceDelegates.f(this, new LastVoucherCheckedUserRef(this), new LastVoucherUserPreference(sharedPreferences, "last_voucher_checked_user", null, moshi, moshi), null, 8, null);
        this.lastMobilityBudgetCheckedUser = PreferenceDelegates.f(this, new MobilityBudgetCheckedUserRef(this), new LastMobilityBudgetUserPreference(sharedPreferences, "last_mobility_budget_checked_user", null, moshi, moshi), null, 8, null);
    }

    /**
     * Static accessor through which the local listener classes reach the private listeners list.
     * It returns the live list, not a copy.
     */
    public static final List getListeners(VoucherPreferences voucherPreferences) {
        return voucherPreferences.listeners;
    }

    /**
     * A new reference object is built on each call and passed to the delegate. The result is cast
     * to User and can be null, since the backing preference was created with a null default.
     */
    public final User getLastMobilityBudgetCheckedUser() {
        return (User) this.lastMobilityBudgetCheckedUser.getValue(this, new MobilityBudgetCheckedUserRef(this));
    }

    public final User getLastVoucherCheckedUser() {
        return (User) this.lastVoucherCheckedUser.getValue(this, new LastVoucherCheckedUserRef(this));
    }

    public final String getMobilityBudgetCode() {
        return (String) this.mobilityBudgetCode.getValue(this, new MobilityBudgetCheckedUserAccessor(this));
    }

    public final MobilityBudgetsInvitationResponse getMobilityBudgetUserInfo() {
        return (MobilityBudgetsInvitationResponse) this.mobilityBudgetUserInfo.getValue(this, new MobilityBudgetUserInfoRef(this));
    }

    /**
     * Each boolean getter unboxes the delegate's result, which throws NullPointerException if the
     * delegate returns null.
     */
    public final boolean getShowAutoClaim() {
        return ((Boolean) this.showAutoClaim.getValue(this, delegatedProperties[2])).booleanValue();
    }

    public final boolean getShowEnterCode() {
        return ((Boolean) this.showEnterCode.getValue(this, delegatedProperties[1])).booleanValue();
    }

    public final boolean getShowIntro() {
        return ((Boolean) this.showIntro.getValue(this, delegatedProperties[0])).booleanValue();
    }

    public final String getVoucherCode() {
        return (String) this.voucherCode.getValue(this, new VoucherCheckedUserAccessor(this));
    }
}
