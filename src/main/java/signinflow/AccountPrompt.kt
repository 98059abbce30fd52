package signinflow

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.auth.social.GoogleSignInLauncher
import com.google.android.gms.auth.api.identity.SignInCredential
import com.renralix.R

/**
 * Asks whether to continue with the Google account signed in with before; yes signs in with it.
 */
class AccountPrompt(private val context: Context, private val launcher: GoogleSignInLauncher) {

    fun show(account: SignInCredential) {
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.google_continue_as, account.displayName ?: account.id))
            .setPositiveButton(R.string.btn_continue) { dialog, _ ->
                dialog.dismiss()
                launcher.continueWith(account)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
