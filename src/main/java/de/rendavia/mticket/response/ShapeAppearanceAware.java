/*
 * Contract for components that accept a Material ShapeAppearanceModel to restyle their shape.
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceAware {

    void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel);
}
