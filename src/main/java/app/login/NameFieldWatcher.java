package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.button.MaterialButton;

import refs.StringState;

public final class NameFieldWatcher implements TextWatcher {
   public final MaterialButton button;
   public final StringState nameState;

   public NameFieldWatcher(StringState nameState, MaterialButton button) {
      this.nameState = nameState;
      this.button = button;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      StringState state = this.nameState;
      String text;
      // A null editable is stored as "", so the state never holds null after an edit.
      if (editable != null) {
         text = editable.toString();
      } else {
         text = null;
      }

      if (text == null) {
         text = "";
      }

      state.value = text;
      // The button is enabled only while the name is non-empty. The before and on callbacks do
      // nothing.
      this.button.setEnabled(((CharSequence)this.nameState.value).length() > 0);
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
