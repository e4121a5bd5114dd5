/*
 * Static helpers that pick a ShapeDrawer for a numeric shape type and push a corner radius or
 * parent elevation into a view's background. The view helpers act only when that background is a
 * RoundedShapeDrawable.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

public class ElevationUtils {

    @NonNull
    static ShapeDrawer createForType(int shapeType) {
        // Type 0 and any unrecognized value give a CornerShape; only type 1 gives an ArcEdgeShape.
        if (shapeType == 0) {
            return new CornerShape();
        } else if (shapeType == 1) {
            return new ArcEdgeShape();
        } else {
            return createDefault();
        }
    }

    @NonNull
    static ShapeDrawer createDefault() {
        return new CornerShape();
    }

    @NonNull
    static EdgeTreatment createEdgeTreatment() {
        return new EdgeTreatment();
    }

    /**
     * Backgrounds of any other type, including a null background, are left untouched.
     */
    public static void setCornerRadius(@NonNull View view, float radius) {
        final Drawable background = view.getBackground();
        if (background instanceof RoundedShapeDrawable) {
            ((RoundedShapeDrawable) background).setCornerRadius(radius);
        }
    }

    public static void applyBackground(@NonNull View view) {
        final Drawable background = view.getBackground();
        if (background instanceof RoundedShapeDrawable) {
            applyShapeToView(view, (RoundedShapeDrawable) background);
        }
    }

    public static void applyShapeToView(@NonNull View view, @NonNull RoundedShapeDrawable shapeDrawable) {
        // The parent's absolute elevation is looked up and set only when the drawable reports that
        // it needs elevation.
        if (shapeDrawable.needsElevation()) {
            shapeDrawable.setParentElevation(ViewUtils.getParentAbsoluteElevation(view));
        }
    }
}
