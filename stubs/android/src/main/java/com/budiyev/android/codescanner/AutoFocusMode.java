/*
 * Stand-in for the code-scanner library (com.budiyev.android:code-scanner, not served here), written for this
 * app with the one mode it uses: SAFE, focusing again and again while the preview runs.
 */
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE
}
