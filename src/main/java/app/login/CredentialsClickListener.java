/*
 * Click handler for the two-field dialog. It reads the name and password holders at click time,
 * packs them into Credentials, passes that to onConnect and then dismisses the dialog.
 */
package app.login;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

public final class CredentialsClickListener implements View.OnClickListener {
   public final AlertDialog dialog;
   public final Ref.ObjectRef nameInput;
   public final Function1 onConnect;
   public final Ref.ObjectRef passwordInput;

   public CredentialsClickListener(Function1 onConnect, Ref.ObjectRef nameInput, Ref.ObjectRef passwordInput, AlertDialog dialog) {
      this.onConnect = onConnect;
      this.nameInput = nameInput;
      this.passwordInput = passwordInput;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Function1 onConnect = this.onConnect;
      Ref.ObjectRef nameInput = this.nameInput;
      Ref.ObjectRef passwordInput = this.passwordInput;
      AlertDialog dialog = this.dialog;
      // onConnect runs synchronously before dismiss, so the dialog is still showing while the
      // callback executes.
      onConnect.invoke(new Credentials((String)nameInput.element, (String)passwordInput.element));
      dialog.dismiss();
   }
}
