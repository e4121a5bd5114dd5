/*
 * Lists bitmap decode formats. PREFER_RGB_565 serves as DEFAULT, and ALWAYS_ARGB_8888 is
 * deprecated.
 */
package de.rendavia.mticket.response;

public enum ImageDecodeFormat {
    @Deprecated
    ALWAYS_ARGB_8888,
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final ImageDecodeFormat DEFAULT = PREFER_RGB_565;
}
