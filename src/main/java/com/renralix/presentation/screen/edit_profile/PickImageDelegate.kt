/*
 * Registers gallery and camera image pickers with an activity result registry when its lifecycle
 * owner is created, and routes their results to the two callbacks. onCreate must run before either
 * launcher is used: the lateinit launchers throw until then, and their JvmField copies stay null.
 * Gallery results go through PickImageResultCallback, which gets this object, and camera results
 * go straight to onCameraImageTaken.
 */
package com.renralix.presentation.screen.edit_profile

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.editprofile.PickImageResultCallback
import app.input.FileNameResolver
import camera.TakeImageContract

class PickImageDelegate(
    private val activityResultRegistry: ActivityResultRegistry,
    private val contentHelper: FileNameResolver?,
    var onGalleryImagePicked: (Uri) -> Unit,
    var onCameraImageTaken: (Uri) -> Unit
) : DefaultLifecycleObserver {

    lateinit var imageFromGalleryLauncher: ActivityResultLauncher<String>
    lateinit var imageFromCameraLauncher: ActivityResultLauncher<Uri>

    /**
     * The members under the names the Java sheet actions read them by: the launchers (null until
     * onCreate), the file helper and the gallery callback.
     */
    @JvmField
    var fromGallery: ActivityResultLauncher<String>? = null

    @JvmField
    var fromCamera: ActivityResultLauncher<Uri>? = null

    @JvmField
    val fileUtils: FileNameResolver? = contentHelper

    /**
     * Reads onGalleryImagePicked on every call, so reassigning that var after construction still
     * takes effect here.
     */
    @JvmField
    val onImagePicked: (Uri) -> Unit = { uri -> onGalleryImagePicked(uri) }

    override fun onCreate(owner: LifecycleOwner) {
        // The registration has to happen here, because the registry only accepts lifecycle-bound
        // registrations before the owner reaches STARTED.
        imageFromGalleryLauncher = activityResultRegistry.register(
            "image_from_gallery",
            owner,
            ActivityResultContracts.GetContent(),
            PickImageResultCallback(this)
        )
        fromGallery = imageFromGalleryLauncher
        // Throws a NullPointerException when contentHelper is null, because the contract is built
        // from its app. Null results are dropped and never reach onCameraImageTaken.
        imageFromCameraLauncher = activityResultRegistry.register(
            "image_from_camera",
            owner,
            TakeImageContract(contentHelper!!.app)
        ) { uri ->
            if (uri != null) onCameraImageTaken(uri)
        }
        fromCamera = imageFromCameraLauncher
    }

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) = Unit
}
