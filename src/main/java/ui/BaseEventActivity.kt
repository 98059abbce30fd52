/*
 * Turns UI events into screens and dialogs for activities built on BaseActivity. handleEvent picks
 * a branch by event type. A PlainErrorDialog opens NoConnectionActivity. An ErrorDialog shows a
 * ModerateDialogFragment with support and close buttons. A TitledDialog shows a
 * WarningDialogFragment with the event's title, message and onDismiss. A MessageDialog shows a
 * platform AlertDialog with an OK button that dismisses it. Every other event is passed to the
 * base class. onEventHandled is an empty open hook that subclasses may override.
 */
package ui

import activity.BaseActivity
import android.app.AlertDialog
import android.content.Intent
import app.dialog.ModerateDialogFragment
import app.dialog.ModerateDialogFragment.ModerateDialogParams
import app.dialog.WarningDialogFragment
import app.dialog.WarningDialogFragment.WarningDialogParams
import com.renralix.RenralixApp
import com.renralix.R
import com.renralix.presentation.screen.noconnection.NoConnectionActivity
import functions.AppComponent
import functions2.Function1
import dialog2.ErrorDialog
import dialog2.MessageDialog
import dialog2.PlainErrorDialog
import dialog2.TitledDialog
import dialog2.UiEvent

abstract class BaseEventActivity(contentLayoutId: Int) : BaseActivity(contentLayoutId) {
  /**
   * This is resolved on first access. It throws a ClassCastException if the application is not a
   * RenralixApp or its component is not an AppComponent.
   */
  val lazyAppComponent = lazy { (applicationContext as RenralixApp).componentLazy.value as AppComponent }

  override fun handleEvent(event: UiEvent) {
    when (event) {
      is PlainErrorDialog -> {
        startActivity(Intent(this, NoConnectionActivity::class.java))
      }
      is ErrorDialog -> {
        val errorDialogParams = ModerateDialogParams().apply {
          title = event.error
          icon = R.drawable.ic_smile_error
          positiveButtonText = getString(R.string.support)
          negativeButtonText = getString(R.string.close)
          negativeClickListener = DismissDialogLambda.INSTANCE as Function1<ModerateDialogFragment, Unit>
          // Inside apply, this is the ModerateDialogParams being built and this@BaseEventActivity
          // is the activity. Both are handed to the callback together with the event.
          positiveClickListener = DialogCallbackLambda(event, this, this@BaseEventActivity) as Function1<ModerateDialogFragment, Unit>
        }
        ModerateDialogFragment(errorDialogParams)
          .show(supportFragmentManager, ModerateDialogFragment::class.java.simpleName)
      }
      is TitledDialog -> {
        val errorDialogParams = WarningDialogParams().apply {
          title = event.title
          message = event.message
          buttonClickListener = DismissFragmentLambda.INSTANCE as Function1<WarningDialogFragment, Unit>
          onDismiss = event.onDismiss
        }
        WarningDialogFragment(errorDialogParams)
          .show(supportFragmentManager, ModerateDialogFragment::class.java.simpleName)
      }
      is MessageDialog -> {
        // This AlertDialog is shown directly rather than through supportFragmentManager, so the
        // fragment manager does not restore it after a configuration change.
        AlertDialog.Builder(this)
          .setMessage(event.message)
          .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
          .show()
      }
      else -> {
        return super.handleEvent(event)
      }
    }
  }

  open fun onEventHandled() {

  }
}
