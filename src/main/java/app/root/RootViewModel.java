/*
 * Holds the preferences store, the user-exists check and the notification manager, and initializes
 * notifications at construction.
 */
package app.root;

import app.auth.usecase.CheckUserExistsUseCase;
import app.notify.NotificationManager2;
import app.storage.SharedPreferencesStore;
import app.viewmodel.BaseViewModel;

public final class RootViewModel extends BaseViewModel {
    public final SharedPreferencesStore preferences;
    public final CheckUserExistsUseCase isUserAuthorizedUseCase;
    public final NotificationManager2 notificationManager;

    public RootViewModel(
            SharedPreferencesStore preferences,
            CheckUserExistsUseCase isUserAuthorizedUseCase,
            NotificationManager2 notificationManager) {
        super();
        this.preferences = preferences;
        this.isUserAuthorizedUseCase = isUserAuthorizedUseCase;
        this.notificationManager = notificationManager;
        // Runs after the fields are set, so notifications are initialized as soon as the view
        // model is created; an exception here aborts construction.
        notificationManager.initialize();
    }
}
