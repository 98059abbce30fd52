/*
 * Stand-in for the code-scanner library (com.budiyev.android:code-scanner, not served here), written for this
 * app with only the members it calls. startPreview opens the camera (com.renralix.stubs.camera.StandInCamera),
 * shows its frames in the CodeScannerView and decodes each frame with zxing on the camera's thread; the first
 * code found goes to the DecodeCallback and (SINGLE mode) stops the preview. A camera that can't be opened
 * goes to the ErrorCallback. releaseResources closes the camera.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.renralix.stubs.camera.StandInCamera;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class CodeScanner {
    public static final int CAMERA_BACK = -1;
    public static final List<BarcodeFormat> ALL_FORMATS =
            Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    private final Context context;
    private final CodeScannerView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile int camera = CAMERA_BACK;
    private volatile List<BarcodeFormat> formats = ALL_FORMATS;
    private volatile AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private volatile ScanMode scanMode = ScanMode.SINGLE;
    private volatile boolean autoFocusEnabled = true;
    private volatile boolean flashEnabled;
    private volatile DecodeCallback decodeCallback;
    private volatile ErrorCallback errorCallback;

    // guarded by this
    private StandInCamera device;
    private boolean previewing;
    private Bitmap shownFrame;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.view = view;
    }

    public int getCamera() {
        return camera;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }

    public List<BarcodeFormat> getFormats() {
        return formats;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public AutoFocusMode getAutoFocusMode() {
        return autoFocusMode;
    }

    /**
     * The mode is only stored in this stub and nothing here reads it to steer focusing, whereas
     * the library applies it to the camera.
     */
    public void setAutoFocusMode(AutoFocusMode autoFocusMode) {
        this.autoFocusMode = autoFocusMode;
    }

    public ScanMode getScanMode() {
        return scanMode;
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public synchronized void setAutoFocusEnabled(boolean enabled) {
        autoFocusEnabled = enabled;
        if (device != null) device.setAutoFocus(enabled);
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    public synchronized void setFlashEnabled(boolean enabled) {
        flashEnabled = enabled;
        if (device != null) device.setFlash(enabled);
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }

    public void startPreview() {
        RuntimeException error = null;
        synchronized (this) {
            if (previewing) return;
            try {
                // Any camera other than CAMERA_BACK fails in this stub and the error goes to the
                // ErrorCallback. The library also takes CAMERA_FRONT and the id of a specific
                // camera.
                if (camera != CAMERA_BACK) throw new IllegalArgumentException("No camera with id " + camera);
                if (device == null) device = StandInCamera.open(context);
                device.setAutoFocus(autoFocusEnabled);
                device.setFlash(flashEnabled);
                Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
                hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
                MultiFormatReader reader = new MultiFormatReader();
                reader.setHints(hints);
                device.startPreview(frame -> onFrame(reader, frame));
                previewing = true;
            } catch (RuntimeException e) {
                error = e;
            }
        }
        if (error != null) reportError(error);
    }

    public void releaseResources() {
        synchronized (this) {
            previewing = false;
            if (device != null) device.release();
            device = null;
        }
    }

    /** On the camera's thread. */
    private void onFrame(MultiFormatReader reader, Bitmap frame) {
        synchronized (this) {
            if (!previewing) return;
            if (frame != shownFrame) {
                shownFrame = frame;
                mainHandler.post(() -> view.showFrame(frame));
            }
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            return; // no code in this frame
        } catch (RuntimeException e) {
            reportError(e);
            return;
        } finally {
            reader.reset();
        }
        synchronized (this) {
            if (!previewing) return;
            if (scanMode == ScanMode.SINGLE) {
                previewing = false;
                device.stopPreview();
            }
        }
        DecodeCallback callback = decodeCallback;
        if (callback != null) callback.onDecoded(result);
    }

    private void reportError(Throwable error) {
        ErrorCallback callback = errorCallback;
        if (callback != null) callback.onError(error);
    }
}
