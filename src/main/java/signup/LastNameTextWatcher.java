package signup;

import android.text.Editable;
import android.text.TextWatcher;

import app.viewstate.TextWithErrorState;

import ik.z0_2;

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

    /**
     * Stores the typed last name with its error flag on every change. A null Editable becomes
     * empty text.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        SignUpDetailsViewModel viewModel = fragment.getViewModel();
        String text;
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
        z0_2 lastNameState = viewModel.lastNameState;
        boolean hasError = !isValid;
        // edited is sticky: once the stored state has it set, every later state keeps it, whatever
        // the new text is.
        boolean edited = !rh.k_2.a(((TextWithErrorState) viewModel.lastNameState.d()).text, text)
                || ((TextWithErrorState) viewModel.lastNameState.d()).edited;
        lastNameState.setValue(TextWithErrorState.of(text, hasError, edited));
    }
}
