/*
 * A PackageProvider that can also return the PackageProvider for its current step.
 */
package de.rendavia.mticket.response;

public interface RouteStep extends PackageProvider {
    PackageProvider currentStep();
}
