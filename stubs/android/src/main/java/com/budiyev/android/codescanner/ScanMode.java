/*
 * Stand-in for the code-scanner library (com.budiyev.android:code-scanner, not served here), written for this
 * app with the one mode it uses: SINGLE, the preview stops after the first decoded code.
 */
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE
}
