package ui.profile;

import android.net.Uri;

import app.editprofile.EditProfileViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a gallery pick to updateAvatar. The argument must be a Uri.
 */
public final class GalleryUriHandler extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final EditProfileViewModel viewModel;

    // Passes the picked image uri to the view model.
    public final Object c(Object obj) {
        Uri uri = (Uri) obj;
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.viewModel.updateAvatar(uri);
        return Unit.INSTANCE;
    }

    public GalleryUriHandler(EditProfileViewModel editProfileViewModel) {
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
