/*
 * Stand-in for the code-scanner library (com.budiyev.android:code-scanner, not served here), written for this
 * app: the view that shows the camera's preview frames (set by CodeScanner).
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class CodeScannerView extends FrameLayout {
    private final ImageView preview;

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Main thread only. */
    void showFrame(Bitmap frame) {
        preview.setImageBitmap(frame);
    }
}
