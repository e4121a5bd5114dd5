package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

/**
 * Implemented by views whose shape appearance can be set from outside.
 */
public interface ShapeAppearanceAware {

    void setShapeAppearanceModel(@NonNull ShapeAppearance shapeAppearanceModel);
}
