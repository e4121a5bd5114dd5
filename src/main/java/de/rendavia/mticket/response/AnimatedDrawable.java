package de.rendavia.mticket.response;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Drawable that can animate and also be told how many times to loop.
 */
public abstract class AnimatedDrawable extends Drawable implements Animatable {
    public abstract boolean isAnimating();

    public abstract void setLoopCount(int loopCount);
}
