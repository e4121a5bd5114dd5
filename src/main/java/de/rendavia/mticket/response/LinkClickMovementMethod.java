/*
 * Intercepts the finger lift on a TextView, finds the URL span under the touch point and passes
 * its URL to the callback instead of opening it. A null callback, other touch actions and taps
 * that miss every link all fall back to LinkMovementMethod.
 */
package de.rendavia.mticket.response;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Link movement that hands a tapped URL to {@code onLinkClick}; without one, the link opens as
 * {@link LinkMovementMethod} opens it.
 */
public final class LinkClickMovementMethod extends LinkMovementMethod {
    private final Function1<? super String, Unit> onLinkClick;

    public LinkClickMovementMethod(Function1<? super String, Unit> onLinkClick) {
        this.onLinkClick = onLinkClick;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(event, "event");
        // Down and move events go to the parent unchanged; only the lift is examined.
        if (onLinkClick == null || event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Touch coordinates are relative to the view; subtracting the total padding and adding the
        // scroll gives layout coordinates. For example, x 50 with 10 px padding and no scroll is
        // layout x 40.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        // The line is found from y, then the character offset nearest x on that line.
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
        if (links.length == 0) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // If spans overlap at the offset, only the first one's URL is passed; returning true
        // consumes the event.
        onLinkClick.invoke(links[0].getURL());
        return true;
    }
}
