/*
 * Connects a Material bottom-sheet callback to two Kotlin function values, so callers can pass
 * lambdas for slide offsets and state changes.
 */
package de.rendavia.mticket.response;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Adds a bottom-sheet callback that hands each slide offset and each new state to the given functions. */
public final class BottomSheetCallbacks {
    private BottomSheetCallbacks() {
    }

    public static <V extends View> void attach(BottomSheetBehavior<V> behavior, final Function1<? super Float, Unit> onSlide, final Function1<? super Integer, Unit> onStateChanged) {
        // No handle to the callback is returned, so it stays registered on the behavior for as
        // long as the behavior lives.
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // newState is one of BottomSheetBehavior's STATE_ constants, boxed to an Integer
                // for the function.
                onStateChanged.invoke(newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                onSlide.invoke(slideOffset);
            }
        });
    }
}
