/*
 * Defines the keys and client builders for a public and an internal sign-in API. A static block
 * creates the profile and email scopes and two API definitions, pairing each name with its builder
 * and key.
 */
package de.rendavia.mticket.response;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {
    public static final ApiDefinition.Key<SignInApiClient> signInClientKey = new ApiDefinition.Key<>();
    public static final ApiDefinition.Key<SignInApiClient> internalSignInClientKey = new ApiDefinition.Key<>();
    public static final ApiDefinition.ClientBuilder<SignInApiClient, ResponseState> signInClientBuilder = new TicketClientBuilder();
    /**
     * The internal builder is package-private, unlike the public one.
     */
    static final ApiDefinition.ClientBuilder<SignInApiClient, InternalSignInOptions> internalClientBuilder = new ClientFactory5();

    static {
        new Scope("profile");
        new Scope("email");
        new ApiDefinition<>("SignIn.API", signInClientBuilder, signInClientKey);
        new ApiDefinition<>("SignIn.INTERNAL_API", internalClientBuilder, internalSignInClientKey);
    }
}
