/*
 * Dagger factory that builds either an AuthRepository or a ProfileViewModel from five providers,
 * chosen by the index fixed at construction. Each get call asks every provider for a value and
 * constructs a new object. The five slots hold different dependency types in each branch, so the
 * providers passed in must match the branch that index selects.
 */
package app.repository;

import app.auth.GoogleTokenApi;
import app.auth.usecase.UserAuthStateUseCase;
import app.auth.usecase.UserProfileUseCase;
import app.error.ApiErrorParser;
import app.error2.ErrorMapper;
import app.network.api.AuthApi;
import app.network.api.SocialAuthApi;
import app.notify.NotificationManager2;
import app.profile.ProfileViewModel;
import app.usecase.user.FetchUserUseCase;
import app.usecase.user.ObserveUserUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

// Creates the dependency selected by index from the given providers
public final class DependencyProvider implements Factory {
    /**
     * Picks the branch in get: 0 builds AuthRepository, and any other value, negatives included,
     * builds ProfileViewModel.
     */
    public final int index;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    public DependencyProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, int index) {
        this.index = index;

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                // Providers are called first to fifth, because Java evaluates arguments left to
                // right; a provider yielding the wrong type throws ClassCastException at its cast,
                // before the constructor runs.
                return new AuthRepository((ErrorMapper) firstProvider.get(),
                        (ApiErrorParser) secondProvider.get(),
                        (AuthApi) thirdProvider.get(),
                        (SocialAuthApi) fourthProvider.get(),
                        (GoogleTokenApi) fifthProvider.get());
            default:
                return new ProfileViewModel((FetchUserUseCase) firstProvider.get(),
                        (ObserveUserUseCase) secondProvider.get(),
                        (UserProfileUseCase) thirdProvider.get(),
                        (UserAuthStateUseCase) fourthProvider.get(),
                        (NotificationManager2) fifthProvider.get());
        }
    }
}
