/*
 * Text watcher for the last-name field: each change is read as a string, checked by the shared
 * name validator, and stored in lastNameState with matching error and edited flags.
 */
package signup;

import android.text.Editable;
import android.text.TextWatcher;

import app.viewstate.TextWithErrorState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;

public final class LastNameTextWatcher implements TextWatcher {
    public final SignUpDetailsFragment fragment;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public LastNameTextWatcher(SignUpDetailsFragment signUpDetailsFragment) {
        fragment = signUpDetailsFragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        SignUpDetailsViewModel viewModel = fragment.getViewModel();
        String text;
        // Null text becomes the empty string before validation and comparison.
        if (s != null) {
            text = s.toString();
        } else {
            text = null;
        }
        if (text == null) {
            text = "";
        }
        // 3 is the validator's result for a valid input
        boolean isValid = viewModel.validators.nameValidator.classify(text) == 3;
        MutableStateFlow lastNameState = viewModel.lastNameState;
        boolean hasError = !isValid;
        // The edited flag is true if the new text differs from the stored text or the stored state
        // was already edited, so an untouched "" state becomes edited once "ab" is typed.
        boolean edited = !Intrinsics.areEqual(((TextWithErrorState) viewModel.lastNameState.getValue()).text, text)
                || ((TextWithErrorState) viewModel.lastNameState.getValue()).edited;
        lastNameState.setValue(TextWithErrorState.of(text, hasError, edited));
    }
}
