/*
 * Asks the account service to sign out with the access and refresh tokens from authData; the call
 * is enqueued and returns at once, and its outcome goes only to the callback built by ErrorParser.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.AuthData;
import com.vallato.core.model.RevokeTokensRequest;

public final class RevokeTokensKt {
    public static final void revokeTokens(AccountService api, AuthData authData) {
        Intrinsics.checkParameter(api, "<this>");
        Intrinsics.checkParameter(authData, "authData");
        api.signOut(new RevokeTokensRequest(authData.getAccessToken(), authData.getRefreshToken()))
                .enqueue(ErrorParser.createErrorCallback(null, null, null, 7, null));
    }
}
