package app.login;

import android.view.View;

import androidx.appcompat.app.b_2;

import functions2.Callback;

import refs.StringState;

/**
 * Sends the current name and password to the callback, then dismisses the dialog.
 */
public final class CredentialsClickListener implements View.OnClickListener {
   public final b_2 dialog;
   public final StringState nameInput;
   public final Callback onConnect;
   public final StringState passwordInput;

   public CredentialsClickListener(CredentialsLambda onConnect, StringState nameInput, StringState passwordInput, b_2 dialog) {
      this.onConnect = onConnect;
      this.nameInput = nameInput;
      this.passwordInput = passwordInput;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Callback onConnect = this.onConnect;
      StringState nameInput = this.nameInput;
      StringState passwordInput = this.passwordInput;
      b_2 dialog = this.dialog;
      // Values are read at click time. Both states must hold Strings. If the callback throws,
      // dismiss is skipped and the dialog stays open.
      onConnect.invoke(new Credentials((String)nameInput.value, (String)passwordInput.value));
      dialog.dismiss();
   }
}
