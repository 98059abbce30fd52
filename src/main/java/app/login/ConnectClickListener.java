package app.login;

import android.view.View;

import androidx.appcompat.app.b_2;

import app.scan.WifiCredentialsLambda;

import functions2.Callback;

import refs.StringState;

/**
 * Passes the current password to the callback, then dismisses the dialog.
 */
public final class ConnectClickListener implements View.OnClickListener {
   public final b_2 dialog;
   public final Callback onConnect;
   public final StringState passwordState;

   public ConnectClickListener(WifiCredentialsLambda onConnect, StringState passwordState, b_2 dialog) {
      this.onConnect = onConnect;
      this.passwordState = passwordState;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Callback onConnect = this.onConnect;
      StringState passwordState = this.passwordState;
      b_2 dialog = this.dialog;
      // The value is read at click time and passed as stored. If the callback throws, the dialog
      // stays open.
      onConnect.invoke(passwordState.value);
      dialog.dismiss();
   }
}
