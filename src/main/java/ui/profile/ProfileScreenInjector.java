/*
 * Wires the edit profile screen. The constructor builds, once, a chain of providers that read the
 * dispatcher provider, user repository, utils repository and file name resolver from AppComponent.
 * These feed EditProfileViewModelFactory, which is wrapped in ProfileViewModelProvider. inject
 * then gives the fragment a ViewModelFactory over that provider, takes its view model through it,
 * and installs a PickImageDelegate whose gallery and camera handlers both send picked uris to that
 * view model. The constructor must have run before inject, which reads viewModelProvider.
 */
package ui.profile;

import dagger.internal.Preconditions;

import functions.AppComponent;
import app.concurrency.DispatcherProviderImpl;
import app.callback.ValueCallback;
import app.di.EditProfileModule;
import app.editprofile.EditProfileFragment;
import app.editprofile.EditProfileViewModel;
import app.editprofile.EditProfileViewModelFactory;
import app.input.FileNameResolver;
import app.repository.UserRepository;
import app.repository.UtilsRepository;
import app.usecase.user.GetUserUseCase;
import app.usecase.user.SaveUserAvatarUseCase;
import app.usecase.user.UpdateUserUseCase;
import app.usecase2.UseCaseFactory;
import app.usecase3.CountryCodeFlowUseCase;
import providers.OneDependencyFactory;
import app.validation.ContactClassifierProvider;
import app.validation.ContactInputClassifier;
import app.validation.NameClassifierProvider;
import app.validation.NameInputClassifier;
import app.viewmodel.ViewModelFactory;

import androidx.activity.result.ActivityResultRegistry;

import com.google.common.collect.ImmutableMap;
import com.renralix.presentation.screen.edit_profile.PickImageDelegate;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import signup.FormValidators;

public final class ProfileScreenInjector implements ValueCallback {
    public final AppComponent appComponent;
    public final EditProfileModule owner;
    public final ActivityResultRegistry registry;
    /**
     * Set only by the constructor; inject puts it in the view model map, so it must not be null by
     * then.
     */
    public ProfileViewModelProvider viewModelProvider;

    @Override
    public final void inject(Object obj) {
        // A fragment of any other type makes this cast throw ClassCastException.
        EditProfileFragment editProfileFragment = (EditProfileFragment) obj;
        EditProfileModule module = this.owner;
        // The map has a single entry, keyed by EditProfileViewModel.class; ImmutableMap.of rejects
        // a null provider.
        ImmutableMap viewModels = ImmutableMap.of(EditProfileViewModel.class, this.viewModelProvider);
        ViewModelFactory viewModelFactory = new ViewModelFactory(viewModels);
        // getClass on owner throws NullPointerException when the module is null, before any field
        // of the fragment is set.
        module.getClass();
        editProfileFragment.vmFactory = viewModelFactory;
        EditProfileModule delegateModule = this.owner;
        DispatcherProviderImpl dispatcherProvider = this.appComponent.dispatcherProvider();
        // checkNotNullFromComponent throws NullPointerException when AppComponent returns null, so
        // each dependency below fails at its own lookup rather than later inside a use case.
        Preconditions.checkNotNullFromComponent(dispatcherProvider);
        UserRepository userRepository = this.appComponent.userRepository();
        Preconditions.checkNotNullFromComponent(userRepository);
        // Each use case here gets its own lookups from AppComponent; whether those return shared
        // instances is up to the component.
        GetUserUseCase getLocalUserUseCase = new GetUserUseCase(dispatcherProvider, userRepository);
        UtilsRepository utilsRepository = this.appComponent.utilsRepository();
        Preconditions.checkNotNullFromComponent(utilsRepository);
        CountryCodeFlowUseCase countryCodeFlowUseCase = new CountryCodeFlowUseCase(utilsRepository);
        // The classifiers are created new on each injection rather than taken from the
        // InstanceHolder singletons the constructor uses.
        FormValidators formValidators = new FormValidators(new ContactInputClassifier(), new NameInputClassifier());
        DispatcherProviderImpl updateDispatcherProvider = this.appComponent.dispatcherProvider();
        Preconditions.checkNotNullFromComponent(updateDispatcherProvider);
        UserRepository updateUserRepository = this.appComponent.userRepository();
        Preconditions.checkNotNullFromComponent(updateUserRepository);
        UpdateUserUseCase updateUserUseCase = new UpdateUserUseCase(updateDispatcherProvider, updateUserRepository);
        DispatcherProviderImpl avatarDispatcherProvider = this.appComponent.dispatcherProvider();
        Preconditions.checkNotNullFromComponent(avatarDispatcherProvider);
        UserRepository avatarUserRepository = this.appComponent.userRepository();
        Preconditions.checkNotNullFromComponent(avatarUserRepository);
        SaveUserAvatarUseCase saveUserAvatarUseCase = new SaveUserAvatarUseCase(avatarDispatcherProvider, avatarUserRepository);
        FileNameResolver fileNameResolver = this.appComponent.fileNameResolver();
        Preconditions.checkNotNullFromComponent(fileNameResolver);
        // The image pick handlers update the fragment's own view model, taken through
        // viewModelFactory.
        EditProfileViewModel editProfileViewModel = editProfileFragment.getViewModel();
        ActivityResultRegistry resultRegistry = this.registry;
        FileNameResolver delegateFileNameResolver = this.appComponent.fileNameResolver();
        Preconditions.checkNotNullFromComponent(delegateFileNameResolver);
        delegateModule.getClass();
        // The registry is checked only here, after vmFactory is set and the view model is fetched,
        // so a null registry fails at that later point.
        Intrinsics.checkNotNullParameter(resultRegistry, "registry");
        // Both handlers wrap the same view model, so a gallery pick and a camera capture both end
        // in updateAvatar.
        editProfileFragment.pickImageDelegate = new PickImageDelegate(resultRegistry, delegateFileNameResolver, new GalleryUriHandler(editProfileViewModel), new CameraUriHandler(editProfileViewModel));
    }

    public ProfileScreenInjector(EditProfileModule owner, AppComponent appComponent, ActivityResultRegistry registry) {
        this.owner = owner;
        this.appComponent = appComponent;
        this.registry = registry;
        // The provider classes below read AppComponent only in get, not at construction, and each
        // get asks the component anew without caching. These two are shared by the get-user,
        // update-user and save-avatar factories.
        DispatcherProviderFactory dispatcherProviderFactory = new DispatcherProviderFactory(appComponent);
        UserRepositoryProviderFactory userRepositoryProviderFactory = new UserRepositoryProviderFactory(appComponent);
        UseCaseFactory getLocalUserFactory = new UseCaseFactory(dispatcherProviderFactory, userRepositoryProviderFactory, 10);
        PreferencesProviderFactory preferencesProviderFactory = new PreferencesProviderFactory(appComponent);
        OneDependencyFactory countryCodeFactory = new OneDependencyFactory(preferencesProviderFactory, 2);
        // Both classifier providers are shared singletons held by InstanceHolder.
        ContactClassifierProvider contactClassifierProvider = ContactClassifierProvider.InstanceHolder.INSTANCE;
        NameClassifierProvider nameClassifierProvider = NameClassifierProvider.InstanceHolder.INSTANCE;
        app.repository.UseCaseFactory formValidatorsFactory = new app.repository.UseCaseFactory(contactClassifierProvider, nameClassifierProvider, 16);
        UseCaseFactory updateUserFactory = new UseCaseFactory(dispatcherProviderFactory, userRepositoryProviderFactory, 12);
        app.repository.UseCaseFactory saveAvatarFactory = new app.repository.UseCaseFactory(dispatcherProviderFactory, userRepositoryProviderFactory, 14);
        // Supplies the FileNameResolver, as its get below shows, as the sixth input of the view
        // model factory.
        NavigatorProviderFactory navigatorProviderFactory = new NavigatorProviderFactory(appComponent);
        EditProfileViewModelFactory editProfileViewModelFactory = new EditProfileViewModelFactory(getLocalUserFactory, countryCodeFactory, formValidatorsFactory, updateUserFactory, saveAvatarFactory, navigatorProviderFactory);
        // Wraps the view model factory together with the module; this is what inject places in the
        // ViewModelFactory map.
        this.viewModelProvider = new ProfileViewModelProvider(owner, editProfileViewModelFactory);
    }

    /**
     * Returns the component's DispatcherProviderImpl on each get and throws NullPointerException
     * if it is null; nothing is cached here.
     */
    public static final class DispatcherProviderFactory implements Provider<DispatcherProviderImpl> {
        public final AppComponent provider;

        public DispatcherProviderFactory(AppComponent appComponent) {
            this.provider = appComponent;
        }

        @Override
        public final DispatcherProviderImpl get() {
            DispatcherProviderImpl dispatcherProvider = this.provider.dispatcherProvider();
            Preconditions.checkNotNullFromComponent(dispatcherProvider);
            return dispatcherProvider;
        }
    }

    /**
     * Same pattern for the UserRepository.
     */
    public static final class UserRepositoryProviderFactory implements Provider<UserRepository> {
        public final AppComponent provider;

        public UserRepositoryProviderFactory(AppComponent appComponent) {
            this.provider = appComponent;
        }

        @Override
        public final UserRepository get() {
            UserRepository userRepository = this.provider.userRepository();
            Preconditions.checkNotNullFromComponent(userRepository);
            return userRepository;
        }
    }

    /**
     * Same pattern for the UtilsRepository, which the country code factory receives.
     */
    public static final class PreferencesProviderFactory implements Provider<UtilsRepository> {
        public final AppComponent provider;

        public PreferencesProviderFactory(AppComponent appComponent) {
            this.provider = appComponent;
        }

        @Override
        public final UtilsRepository get() {
            UtilsRepository utilsRepository = this.provider.utilsRepository();
            Preconditions.checkNotNullFromComponent(utilsRepository);
            return utilsRepository;
        }
    }

    /**
     * Same pattern for the FileNameResolver.
     */
    public static final class NavigatorProviderFactory implements Provider<FileNameResolver> {
        public final AppComponent provider;

        public NavigatorProviderFactory(AppComponent appComponent) {
            this.provider = appComponent;
        }

        @Override
        public final FileNameResolver get() {
            FileNameResolver fileNameResolver = this.provider.fileNameResolver();
            Preconditions.checkNotNullFromComponent(fileNameResolver);
            return fileNameResolver;
        }
    }
}
