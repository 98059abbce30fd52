/*
 * Holds the profile screen's current user and the use cases behind its logout and delete-account
 * actions. Construction starts two writers into userState. A one-off getUserUseCase request hands
 * its result to UserStateLoader. A continuing observeUserUseCase flow has each emission written by
 * UserStateObserver, and errors from that flow go to handleError through UserStateErrorHandler.
 * Collection runs in viewModelScope, so it is cancelled when the view model is cleared. The
 * confirm actions and suspend blocks read the use-case fields, notificationManager and
 * eventChannel.
 */
package app.profile;

import app.auth.usecase.UserAuthStateUseCase;
import app.auth.usecase.UserProfileUseCase;
import app.concurrency.FlowCatch;
import androidx.lifecycle.ViewModelKt;
import app.model.User;
import app.notify.NotificationManager2;
import app.usecase.user.FetchUserUseCase;
import app.usecase.user.ObserveUserUseCase;
import app.util.CoroutineUtils;
import app.viewmodel.BaseViewModel;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;

public final class ProfileViewModel extends BaseViewModel {
    /**
     * Launched by LogoutAction, from the delete-account dialog, together with
     * DeleteAccountSuspendAction.
     */
    public final UserAuthStateUseCase deleteAccountUseCase;
    /**
     * Both suspend actions call clearAll() on it before sending LoggedOut.
     */
    public final NotificationManager2 notificationManager;
    /**
     * Launched by DeleteAccountAction, from the logout dialog, together with LogoutSuspendAction.
     */
    public final UserProfileUseCase logoutUseCase;

    /**
     * Holds null until the first load or emission, so readers must allow a null user; both sources
     * write here, and the most recent write wins whichever it came from.
     */
    public final MutableStateFlow<User> userState;

    public ProfileViewModel(
            FetchUserUseCase getUserUseCase,
            ObserveUserUseCase observeUserUseCase,
            UserProfileUseCase logoutUseCase,
            UserAuthStateUseCase deleteAccountUseCase,
            NotificationManager2 notificationManager) {
        this.logoutUseCase = logoutUseCase;
        this.deleteAccountUseCase = deleteAccountUseCase;
        this.notificationManager = notificationManager;
        // Assigned before the requests below start, because their blocks write into it.
        this.userState = StateFlowKt.MutableStateFlow(null);

        Unit unit = Unit.INSTANCE;
        // One-off fetch: UserStateLoader is created with the fetched User as its first argument.
        BaseViewModel.launchRequest$default(this, getUserUseCase, unit, new UserStateLoader(null), null, null, null, 28);

        // Keep the user state updated from the observed flow; errors go to handleError.
        Flow<User> flow = observeUserUseCase.execute(unit);
        UserStateObserver observer = new UserStateObserver(null);

        // onEach writes each user into userState before the value moves on downstream.
        Flow<User> onEachFlow = FlowKt.onEach(flow, observer);
        UserStateErrorHandler errorHandler = new UserStateErrorHandler(null);

        Flow<User> collectFlow = FlowCatch.catchFlow(onEachFlow, errorHandler);

        // launchIn adds no action of its own; all work happens in the onEach and error steps.
        FlowKt.launchIn(collectFlow, ViewModelKt.getViewModelScope(this));
    }

    @DebugMetadata(c = "com.renralix.presentation.screen.profile.ProfileViewModel$1", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
    final class UserStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        // The value passed to create(); invokeSuspend casts it to User.
        public Object user;

        public UserStateLoader(Continuation<? super UserStateLoader> completion) {
            super(2, (Continuation) completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each run gets a fresh instance carrying its own value, so overlapping runs never
            // share this field.
            UserStateLoader loader = new UserStateLoader((Continuation) completion);
            loader.user = value;
            return (Continuation<Unit>) (Continuation) loader;
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            // The first argument is cast to User before create(), so a value of another type
            // throws ClassCastException here.
            return ((UserStateLoader) (Object) create((User) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object o) {
            CoroutineUtils.throwOnFailure(o);
            User y = (User) this.user;
            // A null result is accepted and puts userState back to its empty value.
            ProfileViewModel.this.userState.setValue(y);
            return Unit.INSTANCE;
        }
    }

    @DebugMetadata(c = "com.renralix.presentation.screen.profile.ProfileViewModel$2", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
    final class UserStateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
        // The emitted value, stored by create() on a fresh instance for each emission.
        public Object user;

        public UserStateObserver(Continuation<? super UserStateObserver> completion) {
            super(2, (Continuation) completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            UserStateObserver observer = new UserStateObserver((Continuation) completion);
            observer.user = value;
            return (Continuation<Unit>) (Continuation) observer;
        }

        @Override
        public final Object invoke(Object o, Object o1) {
            return ((UserStateObserver) (Object) create((User) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object o) {
            CoroutineUtils.throwOnFailure(o);
            User y = (User) this.user;
            // MutableStateFlow ignores a value equal to the current one, so repeated identical
            // users do not notify collectors again.
            ProfileViewModel.this.userState.setValue(y);
            return Unit.INSTANCE;
        }
    }

    @DebugMetadata(c = "com.renralix.presentation.screen.profile.ProfileViewModel$3", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
    final class UserStateErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        // Holds the throwable for the copy that invoke() builds; that copy's invokeSuspend reads
        // it.
        public Throwable error;

        public UserStateErrorHandler(Continuation<? super UserStateErrorHandler> completion) {
            super(3, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object o, Object o1, Object o2) {
            // The collector is not used, so no replacement value is emitted for the failed one.
            FlowCollector collector = (FlowCollector) o;
            Throwable e1 = (Throwable) o1;
            Continuation completion = (Continuation) o2;
            UserStateErrorHandler handler = new UserStateErrorHandler(completion);
            handler.error = e1;
            return handler.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object o) {
            CoroutineUtils.throwOnFailure(o);
            Throwable y = this.error;
            // The error is passed on as is, and userState keeps its last value.
            ProfileViewModel.this.handleError(y);
            return Unit.INSTANCE;
        }
    }
}
