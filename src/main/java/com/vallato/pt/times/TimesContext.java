package com.vallato.pt.times;

/**
 * The screen a times list is opened from: a stop, a track or elsewhere; the constants carry no logic.
 */
public enum TimesContext {
    STOP,
    TRACK,
    OTHER
}
