package presentation.changedevicename;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every change of the name field to the view model, which checks the new name.
 */
public final class NameTextWatcher implements TextWatcher {
    public final ChangeDeviceNameDialog dialog;

    public NameTextWatcher(ChangeDeviceNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.dialog.getViewModel().onNameChanged(String.valueOf(s));
    }
}
