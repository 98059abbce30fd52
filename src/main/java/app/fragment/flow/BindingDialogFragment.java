/*
 * Base for a dialog fragment that inflates one fixed layout, turns the inflated view into a
 * ViewBinding through a supplied function, and exposes screen dependencies. On attach it builds a
 * view model factory from the app component and the fragment's arguments and stores it on the
 * dialog. onCreateView then creates the binding, which stays valid only until onDestroyView clears
 * it, so getBinding must be called between those two callbacks. Flows passed to collectInStarted
 * are collected against the view lifecycle while it is at least STARTED.
 */
package app.fragment.flow;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import app.concurrency.FlowExtensionsKt;
import app.navigation.factory.ViewModelDependencies;
import app.repository.UseCaseFactory;
import app.viewmodel.ViewModelFactory;

import com.google.common.collect.ImmutableMap;
import com.renralix.base.presentation.navigation.BaseNavigator;

import app.util.CoroutineUtils;

import functions.AppComponent;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import presentation.changedevicename.module.FeatureComponent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import presentation.changedevicename.ChangeDeviceNameDialog;
import presentation.changedevicename.DialogBinder;
import presentation.changedevicename.ChangeDeviceNameViewModel;
import presentation.changedevicename.di.ChangeDeviceNameFactory;
import presentation.changedevicename.di.RootProvider;
import presentation.changedevicename.di.SecondaryProvider;

public abstract class BindingDialogFragment<Binding extends ViewBinding> extends DialogFragment implements ViewModelDependencies {
   
   /**
    * Maps the inflated root view to the binding; it is invoked once per onCreateView.
    */
   public final Function1<View, Binding> bindingFactory;

   /**
    * Non-null only between onCreateView and onDestroyView; read it through getBinding, which
    * rejects null.
    */
   public Binding binding;

   public BindingDialogFragment() {
      super(com.renralix.R.layout.dialog_change_device_name);
      // The unchecked cast means Binding must match the type DialogBinder produces, or a
      // ClassCastException appears where the binding is first used as Binding.
      bindingFactory = (Function1<View, Binding>) (Function1) DialogBinder.INSTANCE;
   }

   /**
    * For a dialog that binds its view with its own binder.
    */
   public BindingDialogFragment(Function1<View, Binding> bindingFactory) {
      super(com.renralix.R.layout.dialog_change_device_name);
      this.bindingFactory = bindingFactory;
   }

   @Override
   public final void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      Bundle arguments = getArguments();
      // Missing arguments fall back to an empty bundle, so the bundle factory below always wraps a
      // non-null instance.
      if (arguments == null) arguments = Bundle.EMPTY;
      Bundle bundle = arguments;
      Intrinsics.checkNotNullExpressionValue(bundle, "arguments ?: Bundle.EMPTY");
      // Wires the dialog's view model factory from the app component.
      AppComponent appComponent = CoroutineUtils.getAppComponent(this);
      Class<ChangeDeviceNameViewModel> modelClass = ChangeDeviceNameViewModel.class;
      FeatureComponent featureComponent = new FeatureComponent();
      // The arguments are wrapped as a factory so the view model factory can receive them.
      Factory<Bundle> bundleProvider = InstanceFactory.create(bundle);
      SecondaryProvider secondaryProvider = new SecondaryProvider(appComponent);
      RootProvider rootProvider = new RootProvider(appComponent);
      UseCaseFactory useCaseFactory = new UseCaseFactory(secondaryProvider, rootProvider, 10);
      ChangeDeviceNameFactory viewModelFactory = new ChangeDeviceNameFactory(featureComponent, bundleProvider, useCaseFactory);
      // onAttach requires the concrete subclass to be ChangeDeviceNameDialog; any other subclass
      // fails here with ClassCastException.
      ChangeDeviceNameDialog changeDeviceNameDialog = (ChangeDeviceNameDialog) this;
      // The map has a single entry, so the resulting factory is keyed only by the
      // ChangeDeviceNameViewModel class.
      changeDeviceNameDialog.vmFactory = new ViewModelFactory(ImmutableMap.of(modelClass, viewModelFactory));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The superclass inflates the layout passed to the constructor; a null view is rejected
      // below with IllegalArgumentException, so no binding is ever built without a view.
      View view = super.onCreateView(inflater, container, savedInstanceState);
      Function1<View, Binding> factory = bindingFactory;
      if (view != null) {
         binding = factory.invoke(view);
         return view;
      }
      throw new IllegalArgumentException("Required value was null.".toString());
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding lets the old view hierarchy be released; any getBinding call after
      // this throws until the next onCreateView.
      binding = null;
   }

   /**
    * Throws IllegalArgumentException when called outside the view's lifetime.
    */
   public final Binding getBinding() {
      Binding binding = this.binding;
      if (binding != null) return binding;
      throw new IllegalArgumentException("Required value was null.".toString());
   }

   @Override
   public final FragmentManager getHostFragmentManager() {
      // The child manager nests anything shown through it under this dialog.
      return getChildFragmentManager();
   }

   @Override
   public final LifecycleOwner getLifecycleOwner() {
      // The view lifecycle, not the fragment's own, so work tied to it stops when the view is
      // destroyed even if the fragment lives on.
      return getViewLifecycleOwner();
   }

   @Override
   public final BaseNavigator getNavigator() {
      // No navigator is supplied; callers always get null.
      return null;
   }

   /**
    * getViewLifecycleOwner throws while no view exists, so this must run between onCreateView and
    * onDestroyView; the block goes to DialogStartedCollector, created with a null continuation.
    */
   public final void collectInStarted(Function2 block, Flow flow) {
      Intrinsics.checkNotNullParameter(flow, "<this>");
      FlowExtensionsKt.collectOnLifecycle(flow, getViewLifecycleOwner(), Lifecycle.State.STARTED,
              new DialogStartedCollector(block, null));
   }
}
