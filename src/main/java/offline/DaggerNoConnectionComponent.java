package offline;

import app.navigation.factory.NavigatorProviderFactory;

import com.google.common.collect.ImmutableMap;
import com.renralix.presentation.screen.noconnection.NoConnectionActivity;

import functions.AppComponent;

/**
 * The no-connection screen's component, written as Dagger would generate it: the screen has no
 * view model, and its navigator factory makes no navigator.
 */
public final class DaggerNoConnectionComponent {
    public final AppComponent appComponent;

    private DaggerNoConnectionComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(NoConnectionActivity activity) {
        activity.navigatorFactory = new NavigatorProviderFactory(ImmutableMap.of());
    }

    public static final class Builder {
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public DaggerNoConnectionComponent build() {
            return new DaggerNoConnectionComponent(appComponent);
        }
    }
}
