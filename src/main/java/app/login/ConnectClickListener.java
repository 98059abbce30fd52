/*
 * Click handler for the one-field password dialog. It passes the text held in passwordState to
 * onConnect and then closes the dialog.
 */
package app.login;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

public final class ConnectClickListener implements View.OnClickListener {
   public final AlertDialog dialog;
   public final Function1 onConnect;
   public final Ref.ObjectRef passwordState;

   public ConnectClickListener(Function1 onConnect, Ref.ObjectRef passwordState, AlertDialog dialog) {
      this.onConnect = onConnect;
      this.passwordState = passwordState;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Function1 onConnect = this.onConnect;
      Ref.ObjectRef passwordState = this.passwordState;
      AlertDialog dialog = this.dialog;
      // The holder is read at click time, so the callback gets the last value stored in it, not
      // the value present when the listener was built.
      onConnect.invoke(passwordState.element);
      dialog.dismiss();
   }
}
