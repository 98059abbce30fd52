/*
 * Registers a new user from a first name, last name, email and phone by handing the request to the
 * auth repository inside the coroutine scope taken from the dispatcher provider. Callers wrap
 * their input in RegisterParams, whose constructor rejects any null field. executeOnBackground
 * maps those fields onto the remote registration entity.
 */
package app.usecase2;

import com.renralix.generated.entity.UserRegisterRemote;

import app.repository.AuthRepository;

import app.usecase.CoroutineUseCase;

import app.concurrency.DispatcherProvider;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class UserRegisterUseCase extends CoroutineUseCase {
    public final AuthRepository authRepository;

    @Override
    public final Object executeOnBackground(Object input, Continuation continuation) {
        RegisterParams params = (RegisterParams) input;
        // The entity takes email and phone first, then the names, so the order differs from
        // RegisterParams; the fifth argument is passed as null. The repository's suspending result
        // is returned as is.
        return this.authRepository.registerUser(new UserRegisterRemote(params.email, params.phone, params.firstName, params.lastName, null), continuation);
    }


    public UserRegisterUseCase(DispatcherProvider dispatcherProvider, AuthRepository authRepository) {
        super(dispatcherProvider.getScope());
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
    }

    /**
     * All four fields are required and non-null; an empty string still passes the checks.
     */
    public static final class RegisterParams {
        public final String firstName, lastName, email, phone;

        public RegisterParams(String firstName, String lastName, String email, String phone) {
            Intrinsics.checkNotNullParameter(firstName, "firstName");
            Intrinsics.checkNotNullParameter(lastName, "lastName");
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.phone = phone;
        }
    }
}
