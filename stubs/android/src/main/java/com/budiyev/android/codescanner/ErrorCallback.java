/*
 * Stand-in for the code-scanner library (com.budiyev.android:code-scanner, not served here), written for this
 * app: gets what went wrong when CodeScanner can't open the camera or decode.
 */
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable thrown);
}
