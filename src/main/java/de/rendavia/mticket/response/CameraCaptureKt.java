/*
 * Suspending wrappers over CameraX callbacks. awaitCameraProvider turns the ProcessCameraProvider
 * future into a suspending result. takePicture saves one JPEG to a file and resumes with that
 * File. Both wrap the caller's continuation in a SafeContinuation, register a callback that
 * resumes it once with a value or a failure, and return what the SafeContinuation yields.
 * createImageFileName supplies the default file name when a takePicture caller leaves it out.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import de.rendavia.mticket.response.ListenableFuture;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class CameraCaptureKt {

  public static final Object awaitCameraProvider(Context context, Continuation<? super ProcessCameraProvider> cont) {
    SafeContinuation safe = new SafeContinuation(CoroutineUtilsKt.intercepted(cont));
    Continuation cont2 = safe;

    // The listener is registered on the context's main executor, so the continuation is resumed
    // from there.
    ListenableFuture future = ProcessCameraProvider.getInstance(context);
    future.addListener(new Runnable() {
      @Override
      public final void run() {
        try {
          // An exception from get() resumes the continuation with a failure.
          cont2.resumeWith(Result2.box(future.get()));
        } catch (Throwable th) {
          cont2.resumeWith(Result2.box(ResultFailure.failure(th)));
        }
      }
    }, ContextCompat.getMainExecutor(context));
    Object result = safe.a();
    // If the callback has not resumed yet, the value here is the suspended marker; the original
    // continuation is then passed to DebugProbes.c before the value goes back to the caller
    // unchanged.
    if (result == CoroutineUtilsKt.getSuspended()) {
      DebugProbes.c(cont);
    }

    return result;
  }

  public static final String createImageFileName() {
    // The pattern gives millisecond resolution with no spaces or colons, and Locale.US keeps the
    // digits ASCII whatever the device locale is. Two calls in the same millisecond yield the same
    // name.
    String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
        .format(Long.valueOf(System.currentTimeMillis()));
    return Intrinsics.m(timeStamp, ".jpg");
  }

  public static final Object takePicture(ImageCapture $this$takePicture, Executor executor, File outputDir, String fileName, Continuation<? super File> cont) {
    SafeContinuation safe = new SafeContinuation(CoroutineUtilsKt.intercepted(cont));
    Continuation cont2 = safe;

    // Building the File is wrapped as a result, so a throw becomes a failure value; throwOnFailure
    // rethrows it before any capture starts.
    Object object;
    try {
      Result2.Companion companion = Result2.Companion;
      object = Result2.box(new File(outputDir, fileName));
    } catch (Throwable th) {
      Result2.Companion companion2 = Result2.Companion;
      object = Result2.box(ResultFailure.failure(th));
    }

    ResultFailure.throwOnFailure(object);
    File file = (File) object;
    // Both callbacks run on the given executor, and each resumes the continuation exactly once.
    $this$takePicture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(), executor,
        new ImageCapture.OnImageSavedCallback() {
          @Override
          public void onImageSaved(ImageCapture.OutputFileResults output) {
            Intrinsics.f(output, "output");
            Continuation<? super File> continuation = cont2;
            Result2.Companion companion3 = Result2.Companion;
            // Resumes with the target file itself, not with anything read from output.
            continuation.resumeWith(Result2.box(file));
          }

          @Override
          public void onError(ImageCaptureException ex) {
            Intrinsics.f(ex, "ex");
            // Removes whatever the failed capture left at the target path before the error reaches
            // the caller.
            file.delete();
            Continuation<? super File> continuation = cont2;
            Result2.Companion companion3 = Result2.Companion;
            continuation.resumeWith(Result2.box(ResultFailure.failure(ex)));
          }
        });

    Object object2 = safe.a();
    if (object2 == CoroutineUtilsKt.getSuspended()) {
      DebugProbes.c(cont);
    }

    return object2;
  }

  /**
   * Default-argument bridge. Mask bit 4 stands for fileName, which is then replaced by a fresh
   * createImageFileName(); the other mask bits change nothing here.
   */
  public static Object takePicture(ImageCapture imageCapture, Executor executor, File file, String str, Continuation continuation, int i, Object obj) {
    return takePicture(imageCapture, executor, file, (i & 4) != 0 ? createImageFileName() : str, continuation);
  }
}
