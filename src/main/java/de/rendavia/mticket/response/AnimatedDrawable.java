package de.rendavia.mticket.response;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Drawable that can animate and also be moved to a given frame.
 */
public abstract class AnimatedDrawable extends Drawable implements Animatable {
    public abstract boolean isAnimating();

    public abstract void setFrameIndex(int i);
}
