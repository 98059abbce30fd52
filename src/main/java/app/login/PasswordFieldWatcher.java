package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Ref;

/**
 * Keeps passwordState in step with the field; the button follows nameState, the other field's holder.
 */
public final class PasswordFieldWatcher implements TextWatcher {
   public final MaterialButton button;
   public final Ref.ObjectRef passwordState;
   public final Ref.ObjectRef nameState;

   public PasswordFieldWatcher(Ref.ObjectRef passwordState, MaterialButton button, Ref.ObjectRef nameState) {
      this.passwordState = passwordState;
      this.button = button;
      this.nameState = nameState;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      Ref.ObjectRef state = this.passwordState;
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

      state.element = text;
      // The button is enabled only while the name is non-empty: a network may have no password.
      this.button.setEnabled(((CharSequence)this.nameState.element).length() > 0);
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
