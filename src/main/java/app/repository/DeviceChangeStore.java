package app.repository;

import kotlinx.coroutines.flow.FlowKt;
import app.base.BaseRepository;
import app.error2.ErrorMapper;
import device.DeviceEvent;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceChangeStore extends BaseRepository {

    public final MutableStateFlow<List<DeviceEvent>> changes;
    public final StateFlow<List<DeviceEvent>> changesState;

    public DeviceChangeStore(ErrorMapper errorMapper) {
        super(errorMapper);
        Intrinsics.checkNotNullParameter(errorMapper, "errorHandler");
        this.changes = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.changesState = FlowKt.asStateFlow(changes);
    }

    /**
     * Builds a new list from the value read plus the change, and repeats until compareAndSet returns
     * true, so each retry starts from a fresh read. Duplicates are kept.
     */
    public final void addChange(DeviceEvent change) {
        Object value;
        ArrayList list;
        MutableStateFlow<List<DeviceEvent>> changes = this.changes;
        do {
            value = changes.getValue();
            list = new ArrayList((List) value);
            list.add(change);
        } while (!changes.compareAndSet((List<DeviceEvent>) value, list));
    }

    /**
     * Removes only the first equal element; an absent change leaves the contents unchanged but
     * still goes through compareAndSet.
     */
    public final void removeChange(DeviceEvent change) {
        Intrinsics.checkNotNullParameter(change, "change");
        Object value;
        ArrayList list;
        MutableStateFlow<List<DeviceEvent>> changes = this.changes;
        do {
            value = changes.getValue();
            list = new ArrayList((List) value);
            list.remove(change);
        } while (!changes.compareAndSet((List<DeviceEvent>) value, list));
    }

    public final MutableStateFlow<List<DeviceEvent>> getChanges() {
        return this.changes;
    }
}
