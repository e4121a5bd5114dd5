/*
 * Decodes incoming binder calls for the sign-in callbacks interface, whose descriptor string is
 * handed to BinderStub. dispatchTransaction reads each known code's parcelable arguments from the
 * data parcel in a fixed order and forwards code 8's SignInResponse2 to onResult.
 */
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
        // Codes 3, 4, 6, 7, 8 and 9 are handled here; code 5 and every other code go to the
        // default branch.
        switch (code) {
            case 3: {
                com.google.android.gms.common.a commonResult = ParcelUtils.readParcelable(data, com.google.android.gms.common.a.CREATOR);
                StatusResult2 signInResult = ParcelUtils.readParcelable(data, StatusResult2.CREATOR);
                break;
            }
            case 4: {
                Status status = ParcelUtils.readParcelable(data, Status.CREATOR);
                break;
            }
            case 6: {
                Status status = ParcelUtils.readParcelable(data, Status.CREATOR);
                break;
            }
            case 7: {
                Status status = ParcelUtils.readParcelable(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8:
                onResult(ParcelUtils.readParcelable(data, SignInResponse2.CREATOR));
                break;
            case 9: {
                ResultWithStatus resultWithStatus = ParcelUtils.readParcelable(data, ResultWithStatus.CREATOR);
                break;
            }
            default:
                // Returning false before anything is written to the reply reports the code as not
                // handled here.
                return false;
        }
        // Only handled codes get the no-exception marker in the reply, which the calling side
        // reads before any result.
        reply.writeNoException();
        return true;
    }
}
