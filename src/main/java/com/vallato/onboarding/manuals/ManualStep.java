/*
 * Names three manual step values, NONE, EXIT and SKIP, with no behaviour attached.
 */
package com.vallato.onboarding.manuals;

public enum ManualStep {
    NONE,
    EXIT,
    SKIP
}
