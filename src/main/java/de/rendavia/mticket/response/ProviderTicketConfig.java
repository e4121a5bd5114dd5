/*
 * A type that adds no members beyond those of BaseConfig.
 */
package de.rendavia.mticket.response;

public interface ProviderTicketConfig extends BaseConfig {
}
