/*
 * Declares three constants, AVAILABLE, DOWNLOADING and OTHER, with no behavior.
 */
package com.vallato.settings.update;

public enum UpdateStatus {
    AVAILABLE,
    DOWNLOADING,
    OTHER
}
