package app.listener;

import android.view.View;

import appcompat.CompatDialog;

import runtime.Checks;

/**
 * Both type values dismiss the same sheet, so type does not change what a click does.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int type;
    public final com.google.android.material.bottomsheet.b_2 dialog;

    public DismissClickListener(com.google.android.material.bottomsheet.b_2 dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CompatDialog sheet = this.dialog;
                Checks.checkParameter(sheet, "$this_apply");
                sheet.dismiss();
                return;
            default:
                CompatDialog bottomSheet = this.dialog;
                Checks.checkParameter(bottomSheet, "$this_apply");
                bottomSheet.dismiss();
                return;
        }
    }
}
