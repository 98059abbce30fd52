/*
 * Click listener that dismisses the bottom sheet it was built with. Both branches of the type
 * switch do the same thing, so every type value dismisses that same dialog.
 */
package app.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Any value gives the same result; it only chooses between two identical branches.
     */
    public final int type;
    /**
     * The sheet that every click closes; it is never replaced after construction.
     */
    public final BottomSheetDialog dialog;

    public DismissClickListener(BottomSheetDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AppCompatDialog sheet = this.dialog;
                Intrinsics.checkNotNullParameter(sheet, "$this_apply");
                sheet.dismiss();
                return;
            default:
                AppCompatDialog bottomSheet = this.dialog;
                Intrinsics.checkNotNullParameter(bottomSheet, "$this_apply");
                bottomSheet.dismiss();
                return;
        }
    }
}
