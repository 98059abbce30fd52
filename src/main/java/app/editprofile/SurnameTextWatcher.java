package app.editprofile;

import android.text.Editable;
import android.text.TextWatcher;

import app.viewstate.TextWithErrorState;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class SurnameTextWatcher implements TextWatcher {
    public final EditProfileFragment owner;

    public SurnameTextWatcher(EditProfileFragment editProfileFragment) {
        this.owner = editProfileFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String text;
        EditProfileFragment editProfileFragment = this.owner;
        int defaultValue = EditProfileFragment.DEFAULT;
        EditProfileViewModel viewModel = editProfileFragment.getViewModel();
        // A null editable is treated as empty text.
        if (editable != null) {
            text = editable.toString();
        } else {
            text = null;
        }
        if (text == null) {
            text = "";
        }
        // Only a validator result of 3 counts as valid, and any other result flags an error.
        boolean isValid = viewModel.signUpValidator.nameValidator.validate(text) == 3;
        MutableStateFlow<TextWithErrorState> stateFlow = viewModel.lastNameState;
        // Touched turns true once the text differs from the stored value and then stays true, so
        // setting identical text again leaves an untouched field untouched.
        stateFlow.setValue(TextWithErrorState.create(text, !isValid, !Intrinsics.areEqual(((TextWithErrorState) viewModel.lastNameState.getValue()).text, text) || ((TextWithErrorState) viewModel.lastNameState.getValue()).valueWasChanged));
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
