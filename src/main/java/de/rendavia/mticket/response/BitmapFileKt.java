/*
 * Loads an image file into a Bitmap and turns it upright according to its EXIF orientation tag,
 * and compresses a Bitmap into a file inside a given directory. Both public functions take a
 * Continuation and wrap it in a SafeContinuation, do all their work on the calling thread, resume
 * it once, and return what getOrThrow yields. loadBitmap decodes the file, reads the orientation
 * through readExifOrientation, then hands both to rotateBitmap. saveBitmap$default fills in format
 * and quality before calling saveBitmap. saveBitmap always recycles its input Bitmap, and
 * rotateBitmap recycles its input after a successful rotation, so callers must not reuse the
 * Bitmap they passed in.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.IntRange;
import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class BitmapFileKt {
    public static final Object loadBitmap(File imageFile, Continuation<? super Bitmap> continuation) {
        // The single resumeWith call below stores the result in this SafeContinuation, and
        // getOrThrow then reads it back.
        SafeContinuation safeContinuation = new SafeContinuation<>(CoroutineUtilsKt.intercepted(continuation));
        String absolutePath = imageFile.getAbsolutePath();
        Object decodeResult;
        try {
            // Any throwable from decoding is wrapped as a failure value here, so throwOnFailure
            // can rethrow it.
            decodeResult = (Object) (BitmapFactory.decodeFile(absolutePath));
        } catch (Throwable e) {
            decodeResult = (Object) (ResultKt.createFailure(e));
        }
        // A decoding exception is rethrown from loadBitmap itself rather than delivered through
        // the continuation.
        ResultKt.throwOnFailure(decodeResult);
        Bitmap bitmap = (Bitmap) decodeResult;
        Intrinsics.checkNotNullExpressionValue(absolutePath, "imageAbsolutePath");
        // The orientation is read from the file path, not from the decoded bitmap, so the file is
        // opened a second time. An exception from ExifInterface leaves this method unchecked
        // through sneakyThrow.
        int orientation = readExifOrientation(absolutePath);
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        // The returned bitmap may be a new object, in which case the decoded one has already been
        // recycled.
        Bitmap rotatedBitmap = rotateBitmap(bitmap, orientation);
        safeContinuation.resumeWith((Object) (rotatedBitmap));
        // resumeWith has already run, so getOrThrow returns the stored bitmap here rather than
        // COROUTINE_SUSPENDED.
        Object outcome = safeContinuation.getOrThrow();
        if (outcome == CoroutineUtilsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return outcome;
    }

    /**
     * Returns the TAG_ORIENTATION value and falls back to 1 when the tag is absent. Any throwable,
     * including a checked IOException from opening the file, is rethrown unchanged through
     * sneakyThrow.
     */
    private static final int readExifOrientation(String filePath) {
        try {
            return new ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Maps EXIF orientation codes 2 to 8 onto a Matrix. Code 1 and any unknown value return the
     * input untouched. For example, code 6 rotates by 90 degrees, so a 4000x3000 image comes back
     * as 3000x4000.
     */
    private static final Bitmap rotateBitmap(Bitmap bitmap, int exifOrientation) {
        if (exifOrientation == 1) {
            return bitmap;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            Matrix mtx = new Matrix();
            switch (exifOrientation) {
                case 2:
                    // Code 2 mirrors horizontally without rotating.
                    mtx.setScale(-1.0f, 1.0f);
                    break;
                case 3:
                    mtx.setRotate(180.0f);
                    break;
                case 4:
                    mtx.setRotate(180.0f);
                    // postScale applies the mirror after the rotation. The order matters: swapping
                    // the two steps would produce a different transform for codes 4, 5 and 7.
                    mtx.postScale(-1.0f, 1.0f);
                    break;
                case 5:
                    mtx.setRotate(90.0f);
                    mtx.postScale(-1.0f, 1.0f);
                    break;
                case 6:
                    mtx.setRotate(90.0f);
                    break;
                case 7:
                    // Codes 7 and 8 rotate by minus 90 degrees, the counterpart of codes 5 and 6.
                    mtx.setRotate(-90.0f);
                    mtx.postScale(-1.0f, 1.0f);
                    break;
                case 8:
                    mtx.setRotate(-90.0f);
                    break;
                default:
                    return bitmap;
            }
            try {
                // The original is recycled only after the new bitmap exists. If allocation fails,
                // the untouched original is still valid and gets returned. The last argument turns
                // on filtering while the matrix is applied.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtx, true);
                bitmap.recycle();
                Intrinsics.checkNotNullExpressionValue(rotatedBitmap, "{\n            Bitmap.cre\u2026)\n            }\n        }");
                bitmap = rotatedBitmap;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            return bitmap;
        } catch (IOException e2) {
            e2.printStackTrace();
            return bitmap;
        }
    }

    /**
     * Bridge for default arguments. Bit 4 of the mask selects JPEG and bit 8 selects quality 80;
     * no other bits are read. For example, mask 12 uses both defaults, and mask 0 passes the
     * caller's values through.
     */
    public static Object saveBitmap$default(Bitmap bitmap, File file, String str, Bitmap.CompressFormat compressFormat, int i, Continuation continuation, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        }
        if ((i2 & 8) != 0) {
            i = 80;
        }
        return saveBitmap(bitmap, file, str, compressFormat, i, continuation);
    }

    public static final Object saveBitmap(Bitmap bitmap, File directory, String fileName, Bitmap.CompressFormat format, @IntRange(from = 0L, to = 100L) int quality, Continuation<? super String> continuation) {
        SafeContinuation safeContinuation = new SafeContinuation<>(CoroutineUtilsKt.intercepted(continuation));
        // The whole compressed image is built in memory before any file is touched.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The IntRange annotation limits quality to 0..100.
        bitmap.compress(format, quality, stream);
        byte[] bytes = stream.toByteArray();
        // fileName is resolved inside directory, and FileOutputStream replaces any existing file
        // with that name.
        File file = new File(directory, fileName);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(bytes);
            outputStream.close();
            String absolutePath = file.getAbsolutePath();
            safeContinuation.resumeWith((Object) (absolutePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The failure is stored as a Result, so getOrThrow below rethrows it to the caller.
            safeContinuation.resumeWith((Object) (ResultKt.createFailure(e)));
        } catch (IOException e) {
            e.printStackTrace();
            safeContinuation.resumeWith((Object) (ResultKt.createFailure(e)));
        } finally {
            // The finally block recycles the bitmap on success and on both failure paths.
            bitmap.recycle();
        }
        Object outcome = safeContinuation.getOrThrow();
        if (outcome == CoroutineUtilsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return outcome;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the throwable escapes without a throws
        // clause. The RuntimeException return type only lets callers write throw sneakyThrow(...);
        // the method never returns.
        throw (T) thrown;
    }
}
