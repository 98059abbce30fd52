package com.renralix.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renralix.R;
import com.renralix.stubs.camera.StandInCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {
    /**
     * This is the extra key under which the activity returns the scanned text, and it must match
     * the activity's key exactly.
     */
    private static final String KEY = "ket.scanner_result.code";

    private ActivityController<ScannerActivity> controller;

    @Before
    public void setUp() {
        // The permission is granted before setup(), so the activity starts with camera access
        // already in place.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(ScannerActivity.class).setup();
    }

    @After
    public void tearDown() {
        // The picture is cleared so it does not carry over into the next test's camera.
        StandInCamera.setPicture((Bitmap) null);
        // This ends, in order, the lifecycle that setup() started.
        controller.pause().stop().destroy();
    }

    @Test
    public void aQrCodeInFrontOfTheCameraIsReturned() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("DEVICE-42", BarcodeFormat.QR_CODE, 240, 240);
        // Pixels are stored in row-major order at index y*width + x; for example, with width 240,
        // pixel (5, 2) lands at 2*240+5 = 485.
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set bits become black modules and clear bits become white, giving a plain
                // two-colour QR image.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        StandInCamera.setPicture(Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888));

        Activity activity = controller.get();
        // The result arrives asynchronously, so each pass sleeps 20 ms and then idles the main
        // looper so posted work runs; the loop stops when the activity is finishing or after 10 s.
        for (long end = System.currentTimeMillis() + 10_000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("DEVICE-42", shadow.getResultIntent().getStringExtra(KEY));
    }

    @Test
    public void closeCancels() {
        Activity activity = controller.get();
        activity.findViewById(R.id.btn_close).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());
    }
}
