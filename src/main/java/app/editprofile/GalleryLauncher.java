package app.editprofile;

import androidx.activity.result.ActivityResultLauncher;
import com.renralix.presentation.screen.edit_profile.PickImageDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the gallery picker, limited to image MIME types.
 */
public final class GalleryLauncher extends Lambda implements Function0 {
    public final PickImageDelegate delegate;

    public GalleryLauncher(PickImageDelegate delegate) {
        super(0);
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        ActivityResultLauncher<String> fromGallery = this.delegate.fromGallery;
        // fromGallery must be registered before this runs, otherwise the access throws.
        if (fromGallery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fromGallery");
            throw null;
        }
        fromGallery.launch("image/*");
        return Unit.INSTANCE;
    }
}
