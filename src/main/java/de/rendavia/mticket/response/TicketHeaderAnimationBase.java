package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.drawable.Drawable;

import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderAnimationParams;

/**
 * Common base of the animated header images (linear and circular): holds the image and the
 * animation parameters, and gives the cycle duration that NightRiderHeaderView runs with.
 */
public abstract class TicketHeaderAnimationBase extends NightRiderHeaderView {

    /**
     * Cycle length used when a subclass computes none.
     */
    private static final long DEFAULT_DURATION_MILLIS = 1000L;

    public TicketHeaderAnimationBase(Context context) {
        super(context);
    }

    public final TicketHeaderAnimationParams getParams() {
        return getAnimationParams();
    }

    public final void setParams(TicketHeaderAnimationParams params) {
        setAnimationParams(params);
    }

    protected final void applyParams(TicketHeaderAnimationParams params) {
        setAnimationParams(params);
    }

    public final void setDrawable(Drawable drawable) {
        setImage(drawable);
    }

    protected final Drawable getCurrentDrawable() {
        return getImageView().getDrawable();
    }

    protected final void setDisplayedDrawable(Drawable drawable) {
        getImageView().setImageDrawable(drawable);
    }

    @Override
    protected final long getSpeed() {
        return getDuration();
    }

    /**
     * Duration of one animation cycle in milliseconds.
     */
    protected long getDuration() {
        return getAnimationDuration();
    }

    protected long getAnimationDuration() {
        return DEFAULT_DURATION_MILLIS;
    }
}
