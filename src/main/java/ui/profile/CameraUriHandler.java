package ui.profile;

import android.net.Uri;

import app.editprofile.EditProfileViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a camera capture to updateAvatar, exactly as the gallery handler does. The argument
 * must be a Uri.
 */
public final class CameraUriHandler extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final EditProfileViewModel viewModel;

    // Passes the captured image uri to the view model.
    public final Object c(Object obj) {
        Uri uri = (Uri) obj;
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.viewModel.updateAvatar(uri);
        return Unit.INSTANCE;
    }

    public CameraUriHandler(EditProfileViewModel editProfileViewModel) {
        super(1);
        this.viewModel = editProfileViewModel;
    }

    /**
     * The Function1 entry point that PickImageDelegate calls; the uri goes to c.
     */
    @Override
    public final Unit invoke(Uri uri) {
        return (Unit) c(uri);
    }
}
