@file:JvmName("ImageViewExtensions")

package app.extensions

import android.graphics.BitmapFactory
import android.widget.ImageView
import com.renralix.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

private val imageClient: OkHttpClient by lazy { OkHttpClient() }

/**
 * Shows the image at url (an avatar link from the server). It is fetched and decoded off the main
 * thread and set on the main thread. A null or empty url leaves the current image (the layout's
 * placeholder) as it is; a load that fails does the same. A result that arrives after the view was
 * given another url is dropped.
 */
fun ImageView.loadImage(url: String?) {
    setTag(R.id.tag_image_url, url)
    if (url.isNullOrEmpty()) return
    val request = try {
        Request.Builder().url(url).build()
    } catch (e: IllegalArgumentException) {
        Timber.d(e, "Not an image url: %s", url)
        return
    }
    imageClient.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Timber.d(e, "Image load failed: %s", url)
        }

        override fun onResponse(call: Call, response: Response) {
            val bitmap = response.use {
                if (it.isSuccessful) BitmapFactory.decodeStream(it.body?.byteStream()) else null
            } ?: return
            post {
                if (getTag(R.id.tag_image_url) == url) setImageBitmap(bitmap)
            }
        }
    })
}
