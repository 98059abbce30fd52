/*
 * Creates navigators on request: each call hands the held view-model dependencies and the
 * asked-for class to a common helper.
 */
package adddevice.bluetooth.connect;

import com.renralix.base.presentation.navigation.BaseNavigator;

import app.navigation.factory.ViewModelDependencies;
import app.util.CoroutineUtils;

public final class NavigatorFactoryAlt implements BaseNavigator.NavigatorFactory {
    public final ViewModelDependencies host;

    public NavigatorFactoryAlt(ViewModelDependencies host) {
        this.host = host;
    }

    @Override
    public <T extends BaseNavigator> T create(Class<T> klass) {
        // The unchecked cast means a mismatched instance surfaces later, at its first use as T.
        return (T) CoroutineUtils.createNavigator(this.host, klass);
    }
}
