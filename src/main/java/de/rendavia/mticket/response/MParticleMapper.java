package de.rendavia.mticket.response;

import android.content.Context;

import com.mparticle.MParticle;
import com.mparticle.consent.ConsentState;
import com.mparticle.consent.GDPRConsent;
import com.mparticle.identity.IdentityApiRequest;
import com.mparticle.identity.MParticleUser;
import com.vallato.core.model.User;

/**
 * Maps the app's user, its tracked properties and its consent settings onto mParticle's identity
 * requests, user attributes and consent state.
 */
public final class MParticleMapper {

    private MParticleMapper() {
    }

    /**
     * An identify, login or modify request for the app user: the user's id as the customer id and
     * the profile's email, on top of the mParticle user when one is given. A null user (nobody
     * logged in) gives an anonymous request.
     */
    public static IdentityApiRequest buildIdentityRequest(User user, MParticleUser mUser) {
        IdentityApiRequest.Builder builder = mUser == null
                ? IdentityApiRequest.withEmptyUser()
                : IdentityApiRequest.withUser(mUser);
        if (user != null) {
            builder.customerId(user.getId());
            String email = user.getProfile().getEmail();
            if (email != null) {
                builder.email(email);
            }
        }
        return builder.build();
    }

    /**
     * True when the mParticle user carries another customer id than the app user's id.
     */
    public static boolean hasIdentityChanged(MParticleUser mUser, User user) {
        Intrinsics.checkNotNullParameter(mUser, "mUser");
        Intrinsics.checkNotNullParameter(user, "user");
        return !Intrinsics.areEqual(mUser.getUserIdentities().get(MParticle.IdentityType.CustomerId), user.getId());
    }

    /**
     * The property becomes a user attribute of the same name.
     */
    public static void applyUserProperty(MParticleUser mUser, ScreenTrackingData property) {
        Intrinsics.checkNotNullParameter(mUser, "mUser");
        Intrinsics.checkNotNullParameter(property, "property");
        mUser.setUserAttribute(property.getName(), property.getValue());
    }

    /**
     * One GDPR consent per setting the user accepts or declines in the terms: analytics and
     * marketing with the version of the accepted document, and advertising.
     */
    public static ConsentState buildConsentState(TermsConfigStore configStore, Context context) {
        Intrinsics.checkNotNullParameter(configStore, "configStore");
        Intrinsics.checkNotNullParameter(context, "context");
        long now = System.currentTimeMillis();
        return ConsentState.builder()
                .addGDPRConsentState("analytics", GDPRConsent.builder(configStore.getAnalyticsTrackingEnabled())
                        .document(configStore.getAnalyticsTrackingVersion())
                        .timestamp(now)
                        .build())
                .addGDPRConsentState("marketing", GDPRConsent.builder(configStore.getMarketingEnabled())
                        .document(configStore.getMarketingVersion())
                        .timestamp(now)
                        .build())
                .addGDPRConsentState("advertising", GDPRConsent.builder(configStore.getAdvertisingEnabled())
                        .timestamp(now)
                        .build())
                .build();
    }
}
