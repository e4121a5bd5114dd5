/*
 * Four time format constants, declared Text, Minutes, Hours, DaysWithHours.
 */
package com.vallato.pt.publictransport;

public enum TimeFormat {
    Text,
    Minutes,
    Hours,
    DaysWithHours
}
