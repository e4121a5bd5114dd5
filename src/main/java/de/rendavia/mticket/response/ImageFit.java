package de.rendavia.mticket.response;

/**
 * How an image is scaled into its viewport.
 */
public enum ImageFit {

    /**
     * Image should fill entire viewport, keeping the aspect ratio and crop image parts if needed.
     */
    FILL,
    /**
     * Image should fit entire viewport, leaving space if needed.
     */
    FIT,
}
