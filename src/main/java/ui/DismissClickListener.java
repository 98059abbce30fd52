/*
 * Dialog button listener that dismisses the dialog it belongs to. type is stored and switched on,
 * but 0 and every other value lead to the same dismiss.
 */
package ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int type;

    @Override
    public final void onClick(DialogInterface source, int which) {
        switch (this.type) {
            case 0:
                source.dismiss();
                return;
            default:
                source.dismiss();
                return;
        }
    }

    public DismissClickListener(int i) {
        this.type = i;
    }
}
