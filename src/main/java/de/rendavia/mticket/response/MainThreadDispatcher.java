package de.rendavia.mticket.response;

import android.os.Handler;
import android.os.Looper;

/**
 * Keeps only the dispatcher. The tracker and format arguments are not used, and the main-thread
 * Handler is created but not kept.
 */
public final class MainThreadDispatcher {
   private final Dispatcher dispatcher;

   public MainThreadDispatcher(RequestTracker requestTracker, Dispatcher dispatcher, ImageDecodeFormat format) {
      new Handler(Looper.getMainLooper());
      this.dispatcher = dispatcher;
   }
}
