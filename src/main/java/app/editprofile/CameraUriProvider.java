/*
 * Creates a new JPEG file in the app cache directory and gives a content URI for it to the
 * delegate's camera launcher, so the camera writes its picture there. The name prefix is IMG_, the
 * current date formatted by FileNameResolver.DATE_FORMAT, and an underscore. createTempFile adds a
 * unique part, so two captures in the same moment do not collide. If the file cannot be created,
 * the failure is only logged and no camera starts. The method returns Unit either way.
 */
package app.editprofile;

import android.content.Context;
import android.net.Uri;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import app.input.FileNameResolver;
import com.renralix.presentation.screen.edit_profile.PickImageDelegate;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class CameraUriProvider extends Lambda implements Function0 {
    public final PickImageDelegate delegate;
    public final Context context;

    public CameraUriProvider(PickImageDelegate delegate, Context context) {
        super(0);
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        PickImageDelegate delegate = this.delegate;
        Context context = this.context;
        FileNameResolver fileUtils = delegate.fileUtils;
        String prefix = "IMG_" + FileNameResolver.DATE_FORMAT.format(new Date()) + "_";
        File cacheDir = fileUtils.app.getCacheDir();
        File file;
        try {
            file = File.createTempFile(prefix, ".jpg", cacheDir);
        } catch (IOException e) {
            Timber.Forest.d(e, "File creation failed: %s%s", prefix, ".jpg");
            file = null;
        }
        if (file != null) {
            // getUriForFile throws if the file is outside the paths configured for this authority.
            Uri uri = FileProvider.getUriForFile(context, "com.renralix", file);
            if (uri != null) {
                ActivityResultLauncher<Uri> fromCamera = delegate.fromCamera;
                // fromCamera must be registered on the delegate before this runs; otherwise an
                // uninitialized-property exception is thrown.
                if (fromCamera == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fromCamera");
                    throw null;
                }
                fromCamera.launch(uri);
            }
        }
        return Unit.INSTANCE;
    }
}
