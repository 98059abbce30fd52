package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.button.MaterialButton;

import refs.StringState;

/**
 * Keeps passwordState in step with the field and gates the button on it.
 */
public final class PasswordFieldWatcher implements TextWatcher {
   public final MaterialButton button;
   public final StringState passwordState;

   public PasswordFieldWatcher(StringState passwordState, MaterialButton button) {
      this.passwordState = passwordState;
      this.button = button;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      StringState state = this.passwordState;
      String text;
      // A null editable is stored as "", so the length check below never sees null.
      if (editable != null) {
         text = editable.toString();
      } else {
         text = null;
      }

      if (text == null) {
         text = "";
      }

      state.value = text;
      // The button is enabled only while the password is non-empty.
      this.button.setEnabled(((CharSequence)this.passwordState.value).length() > 0);
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
