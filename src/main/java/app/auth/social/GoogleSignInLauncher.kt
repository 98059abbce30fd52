package app.auth.social

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.common.api.ApiException
import com.renralix.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Google sign-in for a fragment: launch() shows Google's account picker, and the account chosen
 * there goes to onAccount. A cancelled or failed sign-in gives nothing. Made while the fragment
 * is constructed, because the result launcher must be registered before the fragment is created.
 */
class GoogleSignInLauncher(
    private val fragment: Fragment,
    private val onAccount: (SignInCredential) -> Unit
) {

    private val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ::onResult
    )

    fun launch() {
        val context = fragment.requireContext()
        val request = GetSignInIntentRequest.builder()
            .setServerClientId(context.getString(R.string.google_server_client_id))
            .build()
        Identity.getSignInClient(context).getSignInIntent(request)
            .addOnSuccessListener { pendingIntent ->
                launcher.launch(IntentSenderRequest.Builder(pendingIntent).build())
            }
    }

    private fun onResult(result: ActivityResult) {
        val credential = try {
            Identity.getSignInClient(fragment.requireContext()).getSignInCredentialFromIntent(result.data)
        } catch (cancelledOrFailed: ApiException) {
            null
        }
        credential?.let {
            account.value = it
            onAccount(it)
        }
    }

    /**
     * Whether Google sign-in is offered, and the account last signed in with, which the account
     * prompt offers to continue with.
     */
    @JvmField
    val enabled = MutableStateFlow(true)

    @JvmField
    val account = MutableStateFlow<SignInCredential?>(null)

    /**
     * Signs in again with an account already chosen, as if it had just come back from the picker.
     */
    fun continueWith(credential: SignInCredential) = onAccount(credential)
}

/**
 * The ID token Google issued for the server; null when none was asked for.
 */
val SignInCredential.idToken: String?
    get() = googleIdToken
