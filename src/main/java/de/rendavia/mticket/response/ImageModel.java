package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What the app's image loader loads: a named app image or a stop marker.
 */
public abstract class ImageModel {

    protected ImageModel(DefaultConstructorMarker marker) {
    }
}
