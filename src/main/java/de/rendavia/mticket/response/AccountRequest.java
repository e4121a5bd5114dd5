/*
 * Wraps an Android account, a calling uid and an optional Google sign-in account in a Parcelable
 * that SafeParcelWriter writes as numbered fields inside a length-prefixed object header.
 */
package de.rendavia.mticket.response;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountRequest extends AbstractOptions {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new AccountRequestCreator();
    final int versionCode;
    private final Account account;
    private final int callingUid;
    @Nullable
    private final GoogleSignInAccount signInAccount;

    AccountRequest(int versionCode, Account account, int callingUid, @Nullable GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.callingUid = callingUid;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader returns the header position; finishObjectHeader at the end takes that
        // same position to fill in the object's length.
        int size = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(out, 2, account, flags, false);
        SafeParcelWriter.writeInt(out, 3, callingUid);
        // With the last argument false, a null sign-in account writes no field 4 at all.
        SafeParcelWriter.writeParcelable(out, 4, signInAccount, flags, false);
        SafeParcelWriter.finishObjectHeader(out, size);
    }

    public AccountRequest(Account account, int callingUid, @Nullable GoogleSignInAccount googleSignInAccount) {
        // Requests built through this constructor always carry version code 2.
        this(2, account, callingUid, googleSignInAccount);
    }
}
