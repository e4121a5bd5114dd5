/*
 * Property reference to IdentityState's requestIdentity, through which MParticleAnalytics reads
 * that field from each state and passes it to IdentitySyncAction.
 */
package de.rendavia.mticket.response;

final class RequestIdentityAccessor extends StatePropertyReference {
    public static final RequestIdentityAccessor INSTANCE = new RequestIdentityAccessor();

    RequestIdentityAccessor() {
        super(IdentityState.class, "requestIdentity", "getRequestIdentity()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((IdentityState) receiver).getRequestIdentity();
    }
}
