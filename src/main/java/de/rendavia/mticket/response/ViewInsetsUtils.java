/*
 * Lets a view react to window insets while remembering the padding it had before any insets were
 * applied. applyInsetsPadding snapshots the current padding and installs a listener that passes
 * the view, the insets and that snapshot to the caller's block. It then requests an inset pass,
 * deferring the request until the view is attached if needed.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.WindowInsets;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ViewInsetsUtils {

  public static final void applyInsetsPadding(View $this$postApplyInsets, final Function3<? super View, ? super WindowInsets, ? super InitialPadding, Unit> block) {
    Intrinsics.checkNotNullParameter($this$postApplyInsets, "<this>");
    Intrinsics.checkNotNullParameter(block, "block");

    // The snapshot is taken once, before the listener exists, so each inset pass can start from
    // the original padding instead of adding to padding already changed.
    InitialPadding initialPadding = snapshotPadding($this$postApplyInsets);

    $this$postApplyInsets.setOnApplyWindowInsetsListener((v, insets) ->
        applyInsetsBlock(block, initialPadding, v, insets)
    );

    requestInsetsWhenAttached($this$postApplyInsets);
  }

  private static final WindowInsets applyInsetsBlock(Function3  block, InitialPadding initialPadding, View v, WindowInsets insets) {
    Intrinsics.checkNotNullParameter(block, "$block");
    Intrinsics.checkNotNullParameter(initialPadding, "$initialPadding");

    Intrinsics.checkNotNullExpressionValue(v, "v");
    Intrinsics.checkNotNullExpressionValue(insets, "insets");
    block.invoke(v, insets, initialPadding);

    // Returns the insets unchanged, so they are not consumed here.
    return insets;
  }

  private static final InitialPadding snapshotPadding(View $this$_set_onApplyWindowInsetsListener_) {
    return new InitialPadding($this$_set_onApplyWindowInsetsListener_.getPaddingLeft(), $this$_set_onApplyWindowInsetsListener_.getPaddingTop(), $this$_set_onApplyWindowInsetsListener_.getPaddingRight(), $this$_set_onApplyWindowInsetsListener_.getPaddingBottom());
  }

  public static final void requestInsetsWhenAttached(View $this$requestApplyInsetsWhenAttached) {
    Intrinsics.checkNotNullParameter($this$requestApplyInsetsWhenAttached, "<this>");
    // An attached view gets an immediate request. Otherwise a one-shot attach listener makes the
    // request on attach and removes itself first, so later reattaches do not request again.
    if ($this$requestApplyInsetsWhenAttached.isAttachedToWindow()) {
      $this$requestApplyInsetsWhenAttached.requestApplyInsets();
    }
    else {
      $this$requestApplyInsetsWhenAttached.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewDetachedFromWindow(View v) {
          Intrinsics.checkNotNullParameter(v, "v");
        }

        @Override
        public void onViewAttachedToWindow(View v) {
          Intrinsics.checkNotNullParameter(v, "v");
          v.removeOnAttachStateChangeListener(this);
          v.requestApplyInsets();
        }
      });
    }
  }
}
