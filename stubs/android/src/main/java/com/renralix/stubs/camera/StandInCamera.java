/*
 * Stand-in for the device camera, written for this app: the camera is an outside device that can't run here.
 * It "sees" one picture that a test or a person sets, and while its preview runs it delivers that picture as a
 * frame every FRAME_INTERVAL_MS on its own thread. Until a picture is set it delivers nothing.
 *   from code:   StandInCamera.setPicture(bitmap), StandInCamera.setPicture(new File("code.png")),
 *                StandInCamera.setPicture((Bitmap) null) to see nothing again
 *   from a file: start with -Dstub.camera.picture=/path/to/image.png (read when the camera opens)
 * Like a real camera it opens only when the app holds the CAMERA permission. It has no flash or focus to
 * drive; it logs what it is asked to set.
 * As the phone's camera app (MediaStore.ACTION_IMAGE_CAPTURE), takePicture writes what it sees as a JPEG
 * into the Uri that the app hands it (a plain grey picture while nothing is set).
 */
package com.renralix.stubs.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public final class StandInCamera {
    private static final String TAG = "StandInCamera";

    /** Receives preview frames on the camera's thread. */
    public interface FrameCallback {
        void onFrame(Bitmap frame);
    }

    public static final long FRAME_INTERVAL_MS = 50;

    private static volatile Bitmap picture;

    private volatile Thread previewThread;
    private boolean released;

    private StandInCamera() {
    }

    /** What the camera sees from now on; null: nothing. */
    public static void setPicture(Bitmap bitmap) {
        picture = bitmap;
    }

    /** What the camera sees from now on: the image in this file (PNG, JPEG...). */
    public static void setPicture(File imageFile) {
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
        if (bitmap == null) throw new IllegalArgumentException("Not an image: " + imageFile);
        picture = bitmap;
    }

    /** Opens the back camera. Throws SecurityException without the CAMERA permission. */
    public static StandInCamera open(Context context) {
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("The app has no permission to use the camera");
        }
        String file = System.getProperty("stub.camera.picture");
        if (picture == null && file != null) setPicture(new File(file));
        return new StandInCamera();
    }

    /** Takes a picture into the output Uri, as the camera app does for an image-capture intent. */
    public static void takePicture(Context context, Uri output) throws IOException {
        Bitmap seen = picture;
        if (seen == null) {
            seen = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            seen.eraseColor(0xff808080);
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
            if (out == null) throw new IOException("Can't write to " + output);
            seen.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    public void setFlash(boolean on) {
        Log.i(TAG, "flash " + (on ? "on" : "off"));
    }

    public void setAutoFocus(boolean on) {
        Log.i(TAG, "auto focus " + (on ? "on" : "off"));
    }

    /** Starts delivering frames to the callback (on the camera's thread) until stopPreview or release. */
    public synchronized void startPreview(FrameCallback callback) {
        if (released) throw new IllegalStateException("The camera is released");
        stopPreview();
        Thread thread = new Thread(() -> deliver(callback), "stand-in camera");
        thread.setDaemon(true);
        previewThread = thread;
        thread.start();
    }

    private void deliver(FrameCallback callback) {
        Thread self = Thread.currentThread();
        while (previewThread == self) {
            Bitmap frame = picture;
            if (frame != null) callback.onFrame(frame);
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public synchronized void stopPreview() {
        Thread thread = previewThread;
        previewThread = null;
        if (thread != null && thread != Thread.currentThread()) thread.interrupt();
    }

    public synchronized void release() {
        stopPreview();
        released = true;
    }
}
