/*
 * Text watcher for the name field. It copies each edit into the shared nameState holder and
 * enables the button only while that text is non-empty. Only afterTextChanged does any work; the
 * other two callbacks are empty.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Ref;

public final class NameFieldWatcher implements TextWatcher {
   public final MaterialButton button;
   public final Ref.ObjectRef nameState;

   public NameFieldWatcher(Ref.ObjectRef nameState, MaterialButton button) {
      this.nameState = nameState;
      this.button = button;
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

      // A null editable is stored as an empty string. This keeps the length check below from
      // seeing null and leaves the button disabled.
      if (text == null) {
         text = "";
      }

      state.element = text;
      this.button.setEnabled(((CharSequence)this.nameState.element).length() > 0);
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
