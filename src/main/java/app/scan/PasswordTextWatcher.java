/*
 * Copies the text of a password field into the password state of the fragment's
 * ChooseConnectionTypeViewModel after every edit; the before-change and during-change callbacks do
 * nothing.
 */
package app.scan;

import android.text.Editable;
import android.text.TextWatcher;

public final class PasswordTextWatcher implements TextWatcher {
    public final ChooseConnectionTypeFragment owner;

    public PasswordTextWatcher(ChooseConnectionTypeFragment chooseConnectionTypeFragment) {
        this.owner = chooseConnectionTypeFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String obj;
        ChooseConnectionTypeFragment owner = this.owner;
        ChooseConnectionTypeViewModel viewModel = owner.getViewModel();
        // A null Editable is stored as an empty string, so the state always receives a String. The
        // view model is looked up from the fragment on every edit rather than cached.
        if (editable == null || (obj = editable.toString()) == null) {
            obj = "";
        }
        viewModel.password.setValue(obj);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
