/*
 * Keeps the BitmapPool given to its constructor. Construction also creates a Handler on the main
 * thread's Looper.
 */
package de.rendavia.mticket.response;

import android.os.Handler;
import android.os.Looper;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class MainThreadDispatcher {
   private final BitmapPool dispatcher;

   public MainThreadDispatcher(RequestTracker requestTracker, BitmapPool dispatcher, ImageDecodeFormat format) {
      new Handler(Looper.getMainLooper());
      this.dispatcher = dispatcher;
   }
}
