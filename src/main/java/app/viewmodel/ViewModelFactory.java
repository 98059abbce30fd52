/*
 * Creates view models from a map of class to provider. An exact class match is tried first.
 * Otherwise the first entry, in map order, whose key is a subtype of the requested class supplies
 * the instance, and if none does, an IllegalStateException names the class.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(ImmutableMap viewModelProviders) {
        Intrinsics.checkNotNullParameter(viewModelProviders, "viewModelProviders");
        // An ImmutableMap iterates in insertion order, so the subtype fallback follows
        // registration order.
        this.creators = viewModelProviders;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        Provider<ViewModel> provider = this.creators.get(cls);
        if (provider != null) {
            // Each create call asks the provider again; whether it returns a new instance is up to
            // the provider.
            return (T) provider.get();
        }
        // Fall back to the first provider registered for a subtype of the requested class
        Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> match = null;
        Iterator<Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>>> it = this.creators.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry = it.next();
            if (cls.isAssignableFrom(entry.getKey())) {
                match = entry;
                break;
            }
        }
        ViewModel viewModel = null;
        if (match != null) {
            Provider<ViewModel> value = match.getValue();
            if (value != null) {
                viewModel = value.get();
            }
        }
        // A provider that returns null is treated as not found and leads to the exception below.
        if (viewModel != null) {
            return (T) viewModel;
        }
        StringBuilder sb = new StringBuilder("Provider not found for class ");
        sb.append(cls.getSimpleName());
        sb.append(", make sure you create provider for this ViewModel type");
        throw new IllegalStateException(sb.toString());
    }
}
