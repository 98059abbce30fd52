/*
 * Keeps the view model's email state in step with the email field. After each edit it classifies
 * the text, records whether the text is in error and marks the field as changed. Only
 * afterTextChanged does work; the other two callbacks are empty.
 */
package app.editprofile;

import android.text.Editable;
import android.text.TextWatcher;

import app.validation.ContactInputClassifier;

import app.viewstate.TextWithErrorState;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class EmailTextWatcher implements TextWatcher {
    public final EditProfileFragment owner;

    public EmailTextWatcher(EditProfileFragment editProfileFragment) {
        this.owner = editProfileFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String text;
        EditProfileFragment editProfileFragment = this.owner;
        int defaultValue = EditProfileFragment.DEFAULT;
        EditProfileViewModel viewModel = editProfileFragment.getViewModel();
        if (editable != null) {
            text = editable.toString();
        } else {
            text = null;
        }
        // A null Editable is treated as empty text, so classification and state never see null.
        if (text == null) {
            text = "";
        }
        boolean isValid;
        // Only a classification result of 3 counts as valid; any other result flags an error.
        if (ContactInputClassifier.classify(text) == 3) {
            isValid = true;
        } else {
            isValid = false;
        }
        MutableStateFlow<TextWithErrorState> stateFlow = viewModel.emailState;
        // The changed flag is sticky. It turns true once the text differs from the stored text and
        // stays true afterwards, so typing "a@bc" and then back to "a@b" still leaves it true.
        stateFlow.setValue(TextWithErrorState.create(text, !isValid, !Intrinsics.areEqual(((TextWithErrorState) viewModel.emailState.getValue()).text, text) || ((TextWithErrorState) viewModel.emailState.getValue()).valueWasChanged));
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
