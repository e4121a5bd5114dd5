package de.rendavia.mticket.response;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler with option to pass looper on which messages are executed.
 */
public class LooperHandler extends Handler {

  public LooperHandler(Looper looper) {
    super(looper);
  }

  public LooperHandler(
      Looper looper,
      Callback callback) {
    super(looper, callback);
  }
}
