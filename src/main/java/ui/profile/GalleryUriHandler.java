package ui.profile;

import android.net.Uri;

import app.editprofile.EditProfileViewModel;

import fh.n_2;

import functions2.l_2;

import rh.k_2;
import rh.m_2;

/**
 * Forwards a gallery pick to updateAvatar. The argument must be a Uri.
 */
public final class GalleryUriHandler extends m_2 implements l_2 {
    public final EditProfileViewModel viewModel;

    // Passes the picked image uri to the view model.
    @Override
    public final Object c(Object obj) {
        Uri uri = (Uri) obj;
        k_2.f(uri, "uri");
        this.viewModel.updateAvatar(uri);
        return n_2.a;
    }

    public GalleryUriHandler(EditProfileViewModel editProfileViewModel) {
        super(1);
        this.viewModel = editProfileViewModel;
    }
}
