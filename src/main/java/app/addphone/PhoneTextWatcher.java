/*
 * Text watcher that copies the field's text into the view model's phoneNumber state after every
 * edit. The before-change and on-change callbacks do nothing.
 */
package app.addphone;

import android.text.Editable;
import android.text.TextWatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PhoneTextWatcher implements TextWatcher {
    public final AddPhoneFragment owner;

    public PhoneTextWatcher(AddPhoneFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        AddPhoneFragment owner = this.owner;
        MutableStateFlow<String> phoneNumber = ((AddPhoneViewModel) owner.viewModelLazy.getValue()).phoneNumber;
        String text;
        if (editable != null) {
            text = editable.toString();
        } else {
            text = null;
        }
        // A null Editable becomes an empty string, so phoneNumber is never set to null.
        phoneNumber.setValue(text == null ? "" : text);
    }
}
