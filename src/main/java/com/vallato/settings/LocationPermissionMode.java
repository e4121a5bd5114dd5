/*
 * Declares three constants, Always, WhileUsingApp and Never, with no behavior.
 */
package com.vallato.settings;

public enum LocationPermissionMode {
    Always, WhileUsingApp, Never;
}
