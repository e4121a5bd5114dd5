/*
 * Names the provider types; Network is the only one declared here.
 */
package com.vallato.account.providers;

public enum ProviderType {
    Network
}
