package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Ref;

/**
 * Writes edits into nameState; passwordState is the same holder (the password dialog has one
 * field), so the button follows the text just written.
 */
public final class ConnectEnabledWatcher implements TextWatcher {
   public final MaterialButton button;
   public final Ref.ObjectRef nameState;
   public final Ref.ObjectRef passwordState;

   public ConnectEnabledWatcher(Ref.ObjectRef nameState, MaterialButton button) {
      this.nameState = nameState;
      this.button = button;
      this.passwordState = nameState;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      Ref.ObjectRef state = this.nameState;
      String text;
      if (editable != null) {
         text = editable.toString();
      } else {
         text = null;
      }

      if (text == null) {
         text = "";
      }

      state.element = text;
      // The button is enabled only while the field is non-empty.
      this.button.setEnabled(((CharSequence)this.passwordState.element).length() > 0);
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
