/*
 * Builds a full-turn rotation for a ticket header. The direction and speed come from circular
 * params stored through the base class. setParams must run before getDuration or createAnimation,
 * because both cast the base class's params to TicketHeaderAnimationParamsCircular.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketHeaderAnimationParamsCircular;

public class CircularTicketHeaderAnimation extends TicketHeaderAnimationBase {
    public CircularTicketHeaderAnimation(Context context) {
        super(context);
    }

    @Override
    protected final long getDuration() {
        // Speed is read as degrees per second, and the result is the milliseconds for one turn:
        // speed 90 gives 360 / 90 = 4, times 1000 = 4000 ms.
        return (360 / ((TicketHeaderAnimationParamsCircular) super.getParams()).getSpeed()) * 1000;
    }

    @Override
    public final Animation createAnimation() {
        if (((TicketHeaderAnimationParamsCircular) super.getParams()).isCounterClockwise()) {
            // Rotation centres on the parent's midpoint.
            // Counter-clockwise runs 360 down to 0.
            return new RotateAnimation(360.0f, 0.0f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
        }
        return new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
    }

    /**
     * Stores the params through the base class, where getDuration and createAnimation later read
     * them back.
     */
    public final void setParams(TicketHeaderAnimationParamsCircular ticketHeaderAnimationParamsCircular) {
        super.applyParams(ticketHeaderAnimationParamsCircular);
    }
}
