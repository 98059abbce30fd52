/*
 * Collects discovered devices into the view model. Each emitted device replaces the listed entry
 * with the same address, keeping its position, or is appended if none matches. The new list is
 * swapped into viewModel.devices through a compare-and-set loop, and scanState then becomes a
 * DevicesFoundState of that list. emit never suspends.
 */
package app.adddevice2;

import device.DiscoveredDevice;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Adds a discovered device to the list, or replaces the entry with the same address,
 * and publishes the updated list as the scan state.
 */
public final class DevicesCollector<T> implements FlowCollector {
    public final BLESearchingViewModel viewModel;

    public DevicesCollector(BLESearchingViewModel bLESearchingViewModel) {
        this.viewModel = bLESearchingViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        DiscoveredDevice discoveredDevice = (DiscoveredDevice) value;
        int foundIndex;
        MutableStateFlow<List<DiscoveredDevice>> mutableStateFlow = this.viewModel.devices;
        List<DiscoveredDevice> currentDevices;
        List<DiscoveredDevice> mutableList;
        // If another writer changes devices between getValue and compareAndSet, the set fails and
        // the copy and search are redone on the fresh list, so no update is lost.
        do {
            currentDevices = mutableStateFlow.getValue();
            // Edits a copy, so the list held by the flow is never changed in place.
            mutableList = CollectionsKt.toMutableList((Collection) currentDevices);
            Iterator<DiscoveredDevice> it = currentDevices.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    foundIndex = -1;
                    break;
                }
                if (Intrinsics.areEqual(it.next().device.getAddress(), discoveredDevice.getAddress())) {
                    foundIndex = i;
                    break;
                }
                i++;
            }
            boolean isNewDevice = foundIndex == -1;
            if (isNewDevice) {
                mutableList.add(discoveredDevice);
            } else {
                // Removing and inserting at one index swaps the entry without moving it: [A, B, C]
                // with an updated B gives [A, B', C], while a new D gives [A, B, C, D].
                mutableList.remove(foundIndex);
                mutableList.add(foundIndex, discoveredDevice);
            }
        } while (!mutableStateFlow.compareAndSet(currentDevices, mutableList));
        MutableStateFlow<SearchState> scanState = this.viewModel.scanState;
        SearchState state;
        // The new state ignores the old one; the loop only retries until the set lands, re-reading
        // devices each time.
        do {
            state = scanState.getValue();
            SearchState searchState = state;
        } while (!scanState.compareAndSet(state, new SearchState.DevicesFoundState(this.viewModel.devices.getValue())));
        return Unit.INSTANCE;
    }
}
