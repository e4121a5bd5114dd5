/*
 * Two mobility levels, declared in order PRIMARY then SECONDARY.
 */
package com.vallato.ondemand.sharing.mobility;

public enum MobilityLevel {
    PRIMARY,
    SECONDARY;
}
