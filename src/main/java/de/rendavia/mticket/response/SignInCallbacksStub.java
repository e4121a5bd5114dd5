package de.rendavia.mticket.response;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderStub implements RemoteResultCallback {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Every known transaction has its arguments read from the parcel; only the sign-in response is passed on
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 3: {
                com.google.android.gms.common.a commonResult = ParcelUtils2.readParcelable(data, com.google.android.gms.common.a.CREATOR);
                StatusResult2 signInResult = ParcelUtils2.readParcelable(data, StatusResult2.CREATOR);
                break;
            }
            case 4: {
                Status status = ParcelUtils2.readParcelable(data, Status.CREATOR);
                break;
            }
            case 6: {
                Status status = ParcelUtils2.readParcelable(data, Status.CREATOR);
                break;
            }
            case 7: {
                Status status = ParcelUtils2.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelUtils2.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8:
                onResult(ParcelUtils2.readParcelable(data, SignInResponse2.CREATOR));
                break;
            case 9: {
                ResultWithStatus resultWithStatus = ParcelUtils2.readParcelable(data, ResultWithStatus.CREATOR);
                break;
            }
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
