/*
 * Returns the BLESearchingViewModel from the wrapped provider, fetching it anew on each get and
 * rejecting a null module or view model.
 */
package di.provider;

import app.adddevice2.BLESearchingViewModel;
import app.di3.BleScreenModule;
import app.repository.ViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceViewModelProvider implements Factory {
   public final BleScreenModule module;
   public final Provider<BLESearchingViewModel> viewModelProvider;
   /**
    * ViewModelFactory must implement Provider<BLESearchingViewModel> for this
    * assignment.
    */
   public DeviceViewModelProvider(BleScreenModule module, ViewModelFactory viewModelProvider) {
      this.module = module;
      this.viewModelProvider = viewModelProvider;
   }
   @Override
   public final Object get() {
      BleScreenModule module = this.module;
      BLESearchingViewModel viewModelProvider = this.viewModelProvider.get();
      // Fails with NullPointerException on a null module, after the view model has already been
      // fetched.
      module.getClass();
      // A null view model fails here instead of later at the caller.
      Intrinsics.checkNotNullParameter(viewModelProvider, "viewModel");
      return viewModelProvider;
   }
}
