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
class TakeImageContract : ActivityResultContract<Uri, Uri?>() {

    private val takePicture = ActivityResultContracts.TakePicture()

    /**
     * The Uri of the last launch; the result intent does not carry it.
     */
    private var output: Uri? = null

    override fun createIntent(context: Context, input: Uri): Intent {
        output = input
        return takePicture.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        output.takeIf { resultCode == Activity.RESULT_OK }
}
