/*
 * Wraps another provider, so that each get call yields that provider's AllDevicesViewModel after a
 * not-null check, with nothing cached.
 */
package app.injection;

import app.repository.ServiceFactory;

import presentation.alldevices.AllDevicesViewModel;

import factory.Provider;

import provider.DependencyProvider;

import runtime.Intrinsics;

public final class ViewModelProvider implements Provider {

    public final ActivityInjector activity;

    public final DependencyProvider<AllDevicesViewModel> viewModelProvider;

    public ViewModelProvider(final ActivityInjector activity, final ServiceFactory component) {
        this.activity = activity;
        // A ServiceFactory that does not implement DependencyProvider throws ClassCastException
        // here, at construction, rather than later in get.
        this.viewModelProvider = (DependencyProvider<AllDevicesViewModel>) component;
    }

    @Override
    public AllDevicesViewModel get() {
        final AllDevicesViewModel viewModel = this.viewModelProvider.get();
        Intrinsics.checkNotNull(viewModel, "viewModel");
        return viewModel;
    }
}
