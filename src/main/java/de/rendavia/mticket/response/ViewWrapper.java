/*
 * Wraps a view so its pixel size can be resolved. Each dimension comes from the layout params,
 * else from the laid-out size, with padding taken off when includesPadding is true. If neither
 * gives a positive value, WRAP_CONTENT falls back to the display size. measure gives a size only
 * when both sides are positive. awaitSize returns that size at once or suspends, re-measuring
 * before each draw until it succeeds; it then removes its listener and resumes, and cancellation
 * removes the listener too.
 */
package de.rendavia.mticket.response;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public interface ViewWrapper<T extends View> extends SizeResolver {
  /**
   * Shared entry point, so callers reach create without touching the private constructor.
   */
  ViewWrapper.Factory FACTORY = ViewWrapper.Factory.INSTANCE;

  T getView();

  boolean includesPadding();

  public static final class Factory {

    static final ViewWrapper.Factory INSTANCE = new ViewWrapper.Factory();

    private Factory() {
    }

    // Padding is included unless the caller says otherwise.
    public static ViewWrapper create$default(ViewWrapper.Factory factory, View view, boolean includesPadding, int mask, Object marker) {
      // Bit 1 of mask selects the default, so padding counts unless the caller passed a value and
      // cleared that bit.
      return factory.create(view, (mask & 2) != 0 ? true : includesPadding);
    }

    public final <T extends View> ViewWrapper<T> create(T view, boolean includesPadding) {
      Intrinsics.checkNotNullParameter(view, "view");
      return new ViewWrapperImpl<>(view, includesPadding);
    }
  }

  public static final class ViewMeasure {
    private static final Size measureSize(ViewWrapper wrapper) {
      int width = resolveWidth(wrapper);
      // Width is resolved first and height only if it is positive; either side at zero or below
      // makes the whole size unknown.
      if (width <= 0) {
        return null;
      } else {
        int height = resolveHeight(wrapper);
        return height <= 0 ? null : new Size(width, height);
      }
    }

    public static Size measure(ViewWrapper wrapper) {
      return measureSize(wrapper);
    }

    public static void removeDrawListener(ViewWrapper wrapper, ViewTreeObserver observer, OnPreDrawListener listener) {
      removeListener(wrapper, observer, listener);
    }

    private static final int resolveWidth(ViewWrapper wrapper) {
      ViewGroup.LayoutParams layoutParams = wrapper.getView().getLayoutParams();
      // A view without layout params is treated like MATCH_PARENT (-1), which can never yield a
      // positive size on its own.
      int layoutWidth = layoutParams == null ? -1 : layoutParams.width;
      int measuredWidth = wrapper.getView().getWidth();
      boolean includesPadding = wrapper.includesPadding();
      int padding;
      if (includesPadding) {
        padding = wrapper.getView().getPaddingLeft() + wrapper.getView().getPaddingRight();
      } else {
        padding = 0;
      }

      // Selects the display width rather than height in the WRAP_CONTENT fallback.
      boolean width = true;
      return resolveDimension(wrapper,
              layoutWidth, measuredWidth, padding, width);
    }

    private static final int resolveHeight(ViewWrapper wrapper) {
      ViewGroup.LayoutParams layoutParams = wrapper.getView().getLayoutParams();
      int layoutHeight = layoutParams == null ? -1 : layoutParams.height;
      int measuredHeight = wrapper.getView().getHeight();
      boolean includesPadding = wrapper.includesPadding();
      int padding;
      if (includesPadding) {
        padding = wrapper.getView().getPaddingTop() + wrapper.getView().getPaddingBottom();
      } else {
        padding = 0;
      }

      boolean width = false;
      return resolveDimension(wrapper,
              layoutHeight, measuredHeight, padding, width);
    }

    // Falls back to the screen size for WRAP_CONTENT and to -1 when nothing is known.
    private static final int resolveDimension(ViewWrapper wrapper, int layoutSize, int measuredSize, int padding, boolean width) {
      // Example: a layout width of 200 with padding 20 gives 180. MATCH_PARENT gives a negative
      // value and falls through to the measured size, which is 0 before layout.
      int layoutSizeWithoutPadding = layoutSize - padding;
      if (layoutSizeWithoutPadding > 0) {
        return layoutSizeWithoutPadding;
      } else {
        int measuredSizeWithoutPadding = measuredSize - padding;
        if (measuredSizeWithoutPadding > 0) {
          return measuredSizeWithoutPadding;
        } else {
          // A positive measured size wins even for WRAP_CONTENT; only when both checks fail does
          // -2 pick the display size.
          return layoutSize == -2 ? (width ? wrapper.getView().getContext().getResources().getDisplayMetrics().widthPixels : wrapper.getView().getContext().getResources().getDisplayMetrics().heightPixels) : -1;
        }
      }
    }

    private static final void removeListener(ViewWrapper wrapper, ViewTreeObserver observer, OnPreDrawListener listener) {
      // A dead observer cannot be changed, so the view's current observer is used instead.
      if (observer.isAlive()) {
        observer.removeOnPreDrawListener(listener);
      } else {
        observer = wrapper.getView().getViewTreeObserver();
        observer.removeOnPreDrawListener(listener);
      }

    }

    public static Object awaitSize(final ViewWrapper wrapper, Continuation<? super BaseSize> continuation) {
      Size sizeSync = measureSize(wrapper);
      if (sizeSync != null) {
        // Fast path: a view already sized returns its size directly, with no suspension.
        return sizeSync;
      } else {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsJvm.intercepted(continuation), 1);
        final CancellableContinuation cont = cancellable;
        cancellable.initCancellability();
        final ViewTreeObserver viewTreeObserver = wrapper.getView().getViewTreeObserver();
        final OnPreDrawListener preDrawListener = new OnPreDrawListener() {
          // Guards against a second resume if a later pre-draw fires before removal takes effect.
          private boolean resumed;

          @Override
          public boolean onPreDraw() {
            Size newSize = ViewMeasure.measure(wrapper);
            if (newSize != null) {
              Intrinsics.checkNotNullExpressionValue(viewTreeObserver, "viewTreeObserver");
              // The listener removes itself once a size exists, so later frames no longer
              // re-measure.
              ViewMeasure.removeDrawListener(wrapper, viewTreeObserver, this);
              if (!this.resumed) {
                this.resumed = true;
                Continuation resumeTarget = cont;
                resumeTarget.resumeWith(Result.box(newSize));
              }
            }

            // Always lets the frame draw, whether or not a size was found.
            return true;
          }
        };
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
        final class RemoveListenerOnCancel extends Lambda implements Function1 {
          @Override
          public Object invoke(Object cause) {
            invoke((Throwable) cause);
            return Unit.INSTANCE;
          }

          public final void invoke(Throwable cause) {
            Intrinsics.checkNotNullExpressionValue(viewTreeObserver, "viewTreeObserver");
            ViewMeasure.removeDrawListener(wrapper, viewTreeObserver, preDrawListener);
          }

          RemoveListenerOnCancel() {
            super(1);
          }
        }
        // Cancelling the waiting coroutine detaches the listener, so it does not stay registered
        // on the view.
        cancellable.invokeOnCancellation(new RemoveListenerOnCancel());
        Object result = cancellable.getResult();
        if (result == IntrinsicsJvm.getCOROUTINE_SUSPENDED()) {
          DebugProbes.probeCoroutineSuspended(continuation);
        }

        // Either the resumed value or the suspension marker, which tells the caller the coroutine
        // is waiting.
        return result;
      }
    }
  }
}
