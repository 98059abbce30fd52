/*
 * A view model that adds nothing to what BaseViewModel provides.
 */
package app.navigation;

import app.viewmodel.BaseViewModel;

public final class DefaultNavigator extends BaseViewModel {
}
