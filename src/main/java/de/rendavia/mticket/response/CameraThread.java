/*
 * Opens a camera on a background handler thread and hands it to a barcode scanner view on the main
 * thread; the constructor starts the thread itself, so openCamera can use its looper at once.
 */
package de.rendavia.mticket.response;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import me.dm7.barcodescanner.core.BarcodeScannerView;

public class CameraThread extends HandlerThread {

    private BarcodeScannerView scannerView;


    public CameraThread(BarcodeScannerView scannerView) {

        super("CameraHandlerThread");
        this.scannerView = scannerView;
        start();
    }

    public void openCamera(final int cameraId) {
        Handler handler = new Handler(getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                final Camera camera = CameraOpener.open(cameraId);
                // The preview setup is posted back to the main looper, while the camera itself was
                // opened on this handler thread.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        scannerView.setupCameraPreview(CameraHolder.of(camera, cameraId));
                    }
                });
            }
        });
    }
}
