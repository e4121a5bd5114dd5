package de.rendavia.mticket.response;

/**
 * The fragment string source under the name the ticket purchase screen is injected with.
 */
public interface MobilityDependency35 extends MobilityDependencySource {
}
