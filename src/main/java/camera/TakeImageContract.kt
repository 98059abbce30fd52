package camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Has the camera app take a picture into the given Uri (a FileProvider one) and gives that Uri
 * back when the camera reports success, null when it is cancelled.
 */
class TakeImageContract(context: Context) : ActivityResultContract<Uri, Uri?>() {

    private val takePicture = ActivityResultContracts.TakePicture()

    /**
     * Keeps the Uri of the last launch, which the result intent does not carry, so that it outlives
     * the activity and the process, which may be recreated while the camera app is in front.
     */
    private val output = context.getSharedPreferences("take_image", Context.MODE_PRIVATE)

    override fun createIntent(context: Context, input: Uri): Intent {
        output.edit().putString("output", input.toString()).apply()
        return takePicture.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        output.getString("output", null)?.let(Uri::parse).takeIf { resultCode == Activity.RESULT_OK }
}
