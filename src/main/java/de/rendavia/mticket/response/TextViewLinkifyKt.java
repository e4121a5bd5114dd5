/*
 * Sets up a TextView so its links go to a click function. Linkify first detects links when a mask
 * is given, then a LinkClickMovementMethod carrying the function is installed.
 * setLinkifiedText$default fills in defaults: flag bit 1 nulls the mask and bit 2 nulls the
 * function, so flag 3 gives no Linkify pass and a null function.
 */
package de.rendavia.mticket.response;

import android.text.util.Linkify;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextViewLinkifyKt {
    public static final void setLinkifiedText(TextView textView, Integer num, Function1<? super String, Unit> function1) {
        Intrinsics.f(textView, "<this>");
        if (num != null) {
            Linkify.addLinks(textView, num.intValue());
        }
        textView.setMovementMethod(new LinkClickMovementMethod(function1));
        // These calls come after setMovementMethod, which turns clickability back on for a
        // non-null movement method.
        textView.setClickable(false);
        textView.setLongClickable(false);
    }

    public static void setLinkifiedText$default(TextView textView, Integer num, Function1 function1, int i, Object obj) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            function1 = null;
        }
        setLinkifiedText(textView, num, function1);
    }
}
