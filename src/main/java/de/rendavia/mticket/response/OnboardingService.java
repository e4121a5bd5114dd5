package de.rendavia.mticket.response;

/**
 * The onboarding service that OnboardingModule creates from Retrofit. No screen calls an endpoint
 * of it, so it declares none.
 */
public interface OnboardingService {
}
