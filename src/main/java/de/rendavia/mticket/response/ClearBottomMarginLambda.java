/*
 * Singleton three-argument Kotlin function that takes a view, its window insets and its initial
 * padding. It sets the view's bottom margin to 0 and ignores the other two arguments. invoke casts
 * the untyped arguments and returns Unit, so Kotlin code such as
 * ViewInsetsUtils.applyInsetsPadding can call it.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class ClearBottomMarginLambda extends Lambda implements Function3 {
    public static final ClearBottomMarginLambda INSTANCE = new ClearBottomMarginLambda();

    ClearBottomMarginLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        applyBottomMarginZero((View) p1, (WindowInsets) p2, (InitialPadding) p3);
        return Unit.INSTANCE;
    }

    public final void applyBottomMarginZero(View view, WindowInsets windowInsets, InitialPadding relativePadding) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(windowInsets, "$noName_1");
        Intrinsics.checkNotNullParameter(relativePadding, "$noName_2");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view whose layout params carry no margins is left unchanged.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = 0;
        }
    }
}
