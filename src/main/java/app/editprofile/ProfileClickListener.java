/*
 * One click handler class serves two edit-profile buttons, chosen by kind. Kind 0 opens a bottom
 * sheet offering to take a photo, pick from the gallery or cancel; any other value saves the
 * profile. Saving reads the current first name, last name, email and country states from the view
 * model and starts an update request through launchRequest.
 */
package app.editprofile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renralix.R;
import com.renralix.presentation.screen.edit_profile.PickImageDelegate;

import app.listener.ActionClickListener;
import app.listener.ActionClickListener2;
import app.listener.DismissClickListener;

import app.model.Country;

import app.usecase.user.UpdateUserUseCase;

import app.viewstate.TextWithErrorState;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;
    /**
     * Selects the action in onClick; only 0 is special-cased, and every other value saves.
     */
    public final int kind;

    public ProfileClickListener(EditProfileFragment editProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = editProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditProfileFragment editProfileFragment = this.fragment;
                int defaultValue = EditProfileFragment.DEFAULT;
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                PickImageDelegate pickImageDelegate = editProfileFragment.pickImageDelegate;
                // The delegate must be assigned on the fragment before this click. Otherwise
                // Kotlin's uninitialized-property exception is thrown, and the throw null line is
                // never reached.
                if (pickImageDelegate == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pickImageDelegate");
                    throw null;
                }
                Context context = editProfileFragment.requireContext();
                // The camera and gallery actions both wrap the same delegate, and each sheet
                // button also receives the dialog.
                CameraUriProvider cameraUriProvider = new CameraUriProvider(pickImageDelegate, context);
                GalleryLauncher galleryLauncher = new GalleryLauncher(pickImageDelegate);
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_pick_image, null, false);
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                dialog.setContentView(inflate);
                ((TextView) inflate.findViewById(R.id.tv_create_photo)).setOnClickListener(new ActionClickListener(1, cameraUriProvider, dialog));
                ((TextView) inflate.findViewById(R.id.tv_open_gallery)).setOnClickListener(new ActionClickListener2(1, galleryLauncher, dialog));
                ((TextView) inflate.findViewById(R.id.tv_cancel)).setOnClickListener(new DismissClickListener(dialog, 1));
                // The sheet is built anew on every click, so each tap shows a fresh dialog.
                dialog.show();
                break;
            default:
                EditProfileFragment editProfileFragment2 = this.fragment;
                int defaultValue2 = EditProfileFragment.DEFAULT;
                Intrinsics.checkNotNullParameter(editProfileFragment2, "this$0");
                EditProfileViewModel viewModel = editProfileFragment2.getViewModel();
                // The arguments after the params fill launchRequest's onResult, onError, onStart
                // and onComplete in that order. The params take the state values at click time, so
                // edits made after the tap are not sent.
                viewModel.launchRequest(viewModel.updateUserUseCase, new UpdateUserUseCase.UpdateUserParams(((TextWithErrorState) viewModel.firstNameState.getValue()).text, ((TextWithErrorState) viewModel.lastNameState.getValue()).text, ((TextWithErrorState) viewModel.emailState.getValue()).text, (Country) viewModel.countryState.getValue()), new UpdateUserContinuation(viewModel, null), new UserErrorHandler(viewModel), new ShowSavingAction(viewModel), new HideSavingAction(viewModel));
                break;
        }
    }
}
