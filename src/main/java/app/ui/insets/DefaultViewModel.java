/*
 * View model with no state or behaviour beyond what BaseViewModel provides.
 */
package app.ui.insets;

import app.viewmodel.BaseViewModel;

public final class DefaultViewModel extends BaseViewModel {
    public DefaultViewModel() {
    }
}
