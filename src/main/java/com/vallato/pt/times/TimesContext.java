package com.vallato.pt.times;

/**
 * Category of a times entry; the constants carry no logic.
 */
public enum TimesContext {
    STOP,
    TRACK,
    OTHER
}
