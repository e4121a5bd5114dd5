/*
 * Declares three constants, Accepted, PartiallyAccepted and Declined, with no behavior.
 */
package com.vallato.terms.group;

public enum TermsGroupStatus {
    Accepted,
    PartiallyAccepted,
    Declined
}
