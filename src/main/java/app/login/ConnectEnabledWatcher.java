package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.button.MaterialButton;

import refs.StringState;

/**
 * Writes edits into nameState, but the button follows passwordState, which this watcher never
 * writes.
 */
public final class ConnectEnabledWatcher implements TextWatcher {
   public final MaterialButton button;
   public final StringState nameState;
   public final StringState passwordState;

   public ConnectEnabledWatcher(StringState nameState, MaterialButton button, StringState passwordState) {
      this.nameState = nameState;
      this.button = button;
      this.passwordState = passwordState;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      StringState state = this.nameState;
      String text;
      if (editable != null) {
         text = editable.toString();
      } else {
         text = null;
      }

      if (text == null) {
         text = "";
      }

      state.value = text;
      // passwordState must already hold a non-null CharSequence, or this length check throws. The
      // button only changes when the name is edited.
      this.button.setEnabled(((CharSequence)this.passwordState.value).length() > 0);
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
