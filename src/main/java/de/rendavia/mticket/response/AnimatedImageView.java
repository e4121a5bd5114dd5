package de.rendavia.mticket.response;

import android.content.Context;

/**
 * An animated header image whose cycle duration follows from its own size and speed.
 */
public abstract class AnimatedImageView extends TicketHeaderAnimationBase {

    public AnimatedImageView(Context context) {
        super(context);
    }
}
