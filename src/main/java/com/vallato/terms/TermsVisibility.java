/*
 * Declares three constants, ShowEnabled, ShowDisabled and Hide, with no behavior.
 */
package com.vallato.terms;

public enum TermsVisibility {
    ShowEnabled,
    ShowDisabled,
    Hide
}
