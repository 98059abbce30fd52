package functions;

import android.content.Context;

import app.concurrency.DispatcherProviderImpl;
import app.usecase4.SendPushTokenUseCase;

import com.renralix.RenralixApp;
import com.renralix.presentation.firebase.RenralixMessagingService;

import intents.NotificationIntentFactory;

/**
 * The push service's component, written as Dagger would generate it from the context it is
 * created with: the token use case and the notification manager come from the app component.
 */
public final class DaggerServiceComponent {
    public final Context context;
    public final AppComponent appComponent;

    private DaggerServiceComponent(Context context) {
        this.context = context;
        this.appComponent = ((RenralixApp) context.getApplicationContext()).getComponentLazy().getValue();
    }

    public static Factory factory() {
        return new Factory();
    }

    public void inject(RenralixMessagingService service) {
        service.updateTokenUseCase = new SendPushTokenUseCase(
                (DispatcherProviderImpl) appComponent.dispatcherProvider(), appComponent.pushRepository());
        service.notificationManager = appComponent.notificationManager();
        service.notificationIntentFactory = new NotificationIntentFactory(context);
    }

    public static final class Factory {
        public DaggerServiceComponent create(Context context) {
            return new DaggerServiceComponent(context);
        }
    }
}
