/*
 * Holds the edit-profile screen's state in state flows and drives user loading, avatar upload and
 * the check for unsaved changes. The constructor starts two jobs in the view-model scope. One
 * collects country emissions into countryState and sends failures to handleError. The other loads
 * the local user and fills the form through SetupUserDataContinuation while toggling isLoading.
 * currentUserInfo keeps the last loaded values, so edits can be compared with them through
 * UserInfo.equals. updateAvatar turns a picked URI into a local File, hands it to the avatar use
 * case, and reflects progress in isUploadingAvatar and the result in avatarState.
 */
package app.editprofile;

import android.net.Uri;
import androidx.lifecycle.ViewModelKt;
import app.input.FileNameResolver;
import app.model.Country;
import app.model.User;
import signup.FormValidators;
import app.usecase3.CountryCodeFlowUseCase;
import app.usecase.user.GetUserUseCase;
import app.usecase.user.SaveUserAvatarUseCase;
import app.usecase.user.UpdateUserUseCase;
import app.viewmodel.BaseViewModel;
import app.viewstate.TextWithErrorState;
import app.concurrency.FlowCatch;
import hashing.HashCombiner;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EditProfileViewModel extends BaseViewModel {
    /**
     * Each field starts from a TextWithErrorState built with a null first argument. The loaded
     * user later replaces it through copyWithText, and the save checks read both its text and
     * hasError.
     */
    public final MutableStateFlow<TextWithErrorState> firstNameState;
    public final MutableStateFlow<TextWithErrorState> lastNameState;
    public final MutableStateFlow<TextWithErrorState> emailState;
    /**
     * Null until the country flow or the loaded user supplies a value; UserInfo accepts a null
     * country.
     */
    public final MutableStateFlow<Country> countryState;
    public final MutableStateFlow<Boolean> isLoading;
    /**
     * Avatar taken from the loaded user or the user returned by an avatar upload; null until one
     * arrives.
     */
    public final MutableStateFlow<String> avatarState;
    /**
     * Set to true and back to false by the two actions that updateAvatar passes to launchRequest.
     */
    public final MutableStateFlow<Boolean> isUploadingAvatar;
    public final FormValidators signUpValidator;
    public final UpdateUserUseCase updateUserUseCase;
    public final SaveUserAvatarUseCase updateAvatarUseCase;
    public final FileNameResolver fileUtils;
    /**
     * Values as last loaded; null until the user load succeeds, so before that any edited form
     * counts as changed. Written only by SetupUserDataContinuation.
     */
    public UserInfo currentUserInfo;

    public EditProfileViewModel(GetUserUseCase getLocalUserUseCase, CountryCodeFlowUseCase observeCountryUseCase, FormValidators signUpValidator, UpdateUserUseCase updateUserUseCase, SaveUserAvatarUseCase updateAvatarUseCase, FileNameResolver fileUtils) {
        Intrinsics.checkNotNullParameter(getLocalUserUseCase, "getLocalUserUseCase");
        Intrinsics.checkNotNullParameter(observeCountryUseCase, "observeCountryUseCase");
        Intrinsics.checkNotNullParameter(signUpValidator, "signUpValidator");
        Intrinsics.checkNotNullParameter(updateUserUseCase, "updateUserUseCase");
        Intrinsics.checkNotNullParameter(updateAvatarUseCase, "updateAvatarUseCase");
        Intrinsics.checkNotNullParameter(fileUtils, "fileUtils");
        this.firstNameState = StateFlowKt.MutableStateFlow(new TextWithErrorState(null, 7));
        this.lastNameState = StateFlowKt.MutableStateFlow(new TextWithErrorState(null, 7));
        this.emailState = StateFlowKt.MutableStateFlow(new TextWithErrorState(null, 7));
        this.countryState = StateFlowKt.MutableStateFlow(null);
        this.isLoading = StateFlowKt.MutableStateFlow(false);
        this.avatarState = StateFlowKt.MutableStateFlow(null);
        this.isUploadingAvatar = StateFlowKt.MutableStateFlow(false);
        this.signUpValidator = signUpValidator;
        this.updateUserUseCase = updateUserUseCase;
        this.updateAvatarUseCase = updateAvatarUseCase;
        this.fileUtils = fileUtils;
        // Collects every country emission into countryState; a failure of the stream goes to
        // handleError through ObserveCountryErrorHandler.
        FlowKt.launchIn(FlowCatch.catchFlow(FlowKt.onEach(observeCountryUseCase.repository.getRequests(), new ObserveCountryContinuation(this, null)), new ObserveCountryErrorHandler(this, null)), ViewModelKt.getViewModelScope(this));
        // Loads the local user once at construction. The success block fills the form and
        // currentUserInfo, failures go to handleError, and the show and hide actions set
        // isLoading.
        launchRequest(getLocalUserUseCase, Unit.INSTANCE, new SetupUserDataContinuation(this, null), new ViewModelErrorHandler(this), new ShowLoadingAction(this), new HideLoadingAction(this));
    }

    /**
     * Класс, представляющий информацию о пользователе.
     *
     * @property firstName первое имя пользователя
     * @property lastName  фамилия пользователя
     * @property email     адрес электронной почты пользователя
     * @property country   страна пользователя
     */
    public static final class UserInfo {
        public final String firstName;
        public final String lastName;
        public final String email;
        public final Country country;

        public UserInfo(String firstName, String lastName, String email, Country country) {
            Intrinsics.checkNotNullParameter(firstName, "firstName");
            Intrinsics.checkNotNullParameter(lastName, "lastName");
            Intrinsics.checkNotNullParameter(email, "email");
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.country = country;
        }

        /**
         * Compares field by field, treating two null countries as equal; checkUserInfoAvailable
         * and the save checks rely on this to tell an edited form from the loaded one.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserInfo)) {
                return false;
            }
            UserInfo userInfo = (UserInfo) obj;
            if (!Intrinsics.areEqual(this.firstName, userInfo.firstName) || !Intrinsics.areEqual(this.lastName, userInfo.lastName) || !Intrinsics.areEqual(this.email, userInfo.email) || !Intrinsics.areEqual(this.country, userInfo.country)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Starts from firstName's hash times 31 and folds in lastName, then email, through
            // HashCombiner.combine with factor 31. It then adds the country's hash, or 0 for a
            // null country, so equal infos hash alike.
            int hashCodeCombine = HashCombiner.combine(this.email, HashCombiner.combine(this.lastName, this.firstName.hashCode() * 31, 31), 31);
            Country country = this.country;
            return hashCodeCombine + (country == null ? 0 : country.hashCode());
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("UserInfo(firstName=").append(this.firstName).append(", lastName=").append(this.lastName).append(", email=").append(this.email).append(", country=").append(this.country).append(')');
            return sb.toString();
        }
    }

    /* compiled from: EditProfileViewModel.kt */
    @DebugMetadata(c = "com.renralix.presentation.screen.edit_profile.EditProfileViewModel$updateAvatar$1", f = "EditProfileViewModel.kt", l = {}, m = "invokeSuspend")
    final class UpdateAvatarContinuation extends SuspendLambda implements Function2<User, Continuation<? super Unit>, Object> {
        // The User given to create; its avatar becomes the new avatarState.
        public Object value;

        UpdateAvatarContinuation(Continuation<? super UpdateAvatarContinuation> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            UpdateAvatarContinuation updateAvatarContinuation = new UpdateAvatarContinuation((Continuation) continuation);
            updateAvatarContinuation.value = obj;
            return (Continuation<Unit>) (Continuation) updateAvatarContinuation;
        }

        @Override
        public final Object invoke(User user, Continuation<? super Unit> continuation) {
            return ((UpdateAvatarContinuation) (Object) create(user, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // Only the avatar is taken from the returned user, so the form fields keep whatever is
            // being edited.
            EditProfileViewModel.this.avatarState.setValue(((User) this.value).avatar);
            return Unit.INSTANCE;
        }
    }

    /**
     * Accepts only content and file URIs; any other scheme returns without a request. Content URIs
     * are copied into a cache file, because the upload use case takes a File.
     */
    public final void updateAvatar(Uri fileUri) {
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        FileNameResolver fileNameResolver = this.fileUtils;
        File file;
        if (Intrinsics.areEqual(fileUri.getScheme(), "content")) {
            // The content URI's string form is tried as a path first; the copy below runs only
            // when no file exists there.
            file = new File(fileUri.toString());
            if (!file.exists()) {
                try {
                    String extension = fileNameResolver.resolveExtension(fileUri);
                    // A null extension makes createTempFile use the .tmp suffix. If the file
                    // cannot be created, the error goes to handleError and the upload stops.
                    File tempFile = File.createTempFile("file-utils-file", extension == null ? null : extension, fileNameResolver.app.getCacheDir());
                    Intrinsics.checkNotNullExpressionValue(tempFile, "createTempFile(TEMP_FILE…REFIX, ext, app.cacheDir)");
                    file = tempFile;
                } catch (IOException e) {
                    handleError(e);
                    return;
                }
                // Copy the content into the local file; a failure is reported and stops the upload.
                try {
                    // When the resolver yields no stream, nothing is copied and the empty temp
                    // file still goes on to upload.
                    InputStream inputStream = fileNameResolver.app.getContentResolver().openInputStream(fileUri);
                    if (inputStream != null) {
                        try {
                            OutputStream outputStream = new FileOutputStream(file);
                            try {
                                // Copies in 8192-byte chunks until read returns -1. Each write
                                // uses only the count read, so a short final chunk adds no stale
                                // bytes.
                                byte[] buffer = new byte[8192];
                                while (true) {
                                    int read = inputStream.read(buffer);
                                    if (read < 0) {
                                        break;
                                    }
                                    outputStream.write(buffer, 0, read);
                                }
                            } catch (Throwable error) {
                                // closeFinally closes the output and adds any close failure to the
                                // copy error as a suppressed exception. The error is rethrown to
                                // the outer handler, so the input is closed too.
                                CloseableKt.closeFinally(outputStream, error);
                                throw error;
                            }
                            CloseableKt.closeFinally(outputStream, null);
                        } catch (Throwable error) {
                            CloseableKt.closeFinally(inputStream, error);
                            throw error;
                        }
                        CloseableKt.closeFinally(inputStream, null);
                    }
                } catch (IOException | SecurityException e) {
                    handleError(e);
                    return;
                }
            }
        } else if (Intrinsics.areEqual(fileUri.getScheme(), "file")) {
            // A file URI already names a path, so no copy is made.
            file = new File(fileUri.getPath());
        } else {
            file = null;
        }
        if (file == null) {
            return;
        }
        // The success block updates avatarState, errors go to handleError, and the two actions set
        // and clear isUploadingAvatar.
        launchRequest(this.updateAvatarUseCase, file, new UpdateAvatarContinuation(null), new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "error");
                EditProfileViewModel.this.handleError(error);
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                EditProfileViewModel.this.isUploadingAvatar.setValue(true);
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                EditProfileViewModel.this.isUploadingAvatar.setValue(false);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Whether saving is worth offering: the form is valid, as the screen judged it, and the edited
     * values differ from the ones last loaded. Before the user has loaded, currentUserInfo is
     * null, so any valid form differs.
     */
    public final boolean checkUserInfoAvailable(boolean isFormValid) {
        if (!isFormValid) {
            return false;
        }
        // Example: the loaded user is Ann Lee and the fields still read Ann and Lee, with the same
        // email and country, so the two infos are equal and the result is false.
        UserInfo edited = new UserInfo(this.firstNameState.getValue().text, this.lastNameState.getValue().text, this.emailState.getValue().text, this.countryState.getValue());
        return !Intrinsics.areEqual(edited, this.currentUserInfo);
    }
}
