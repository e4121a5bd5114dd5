/*
 * Sizes a view to the bottom window inset: used as an inset callback, it sets the view's layout
 * height to the bottom edge of the combined system-bar and keyboard insets and ignores the padding
 * argument.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class BottomInsetsListener extends Lambda implements Function3 {
    /**
     * Stateless shared instance that is handed to the inset helper.
     */
    final public static BottomInsetsListener instance = new BottomInsetsListener();
    public void applyBottomInset(View view, WindowInsets insets, InitialPadding $noName_2) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter($noName_2, "$noName_2");
        // Only the bottom value is used. Because the keyboard type is included, an open keyboard
        // counts toward the view's height.
        view.getLayoutParams().height = WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime()).bottom;
    }

    @Override
    public Object invoke(Object view, Object insets, Object padding) {
        this.applyBottomInset((View) view, (WindowInsets) insets, (InitialPadding) padding);
        return Unit.INSTANCE;
    }

    BottomInsetsListener() {
        super(3);
    }
}
