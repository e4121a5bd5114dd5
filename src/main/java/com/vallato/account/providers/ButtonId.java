/*
 * Lists three button identifiers for the providers, account login and activation flows.
 */
package com.vallato.account.providers;

public enum ButtonId {
    PROVIDERS_LOGIN_BUTTON,
    ACCOUNT_LOGIN_BUTTON,
    ACTIVATION_BUTTON
}
