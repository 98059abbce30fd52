package app.repository;

import a8.h2_2;
import app.base.BaseRepository;
import app.error2.ErrorMapper;
import device.DeviceEvent;
import fi.x_2;
import ik.m0_2;
import ik.z0_2;
import java.util.ArrayList;
import java.util.List;
import rh.k_2;

public final class DeviceChangeStore extends BaseRepository {

    public final z0_2 changes;
    public final m0_2 changesState;

    public DeviceChangeStore(ErrorMapper errorMapper) {
        super(errorMapper);
        k_2.f(errorMapper, "errorHandler");
        this.changes = x_2.b(gh.v_2.u);
        this.changesState = h2_2.e(changes);
    }

    /**
     * Builds a new list from the value read plus the change, and repeats until changes.j returns
     * true, so each retry starts from a fresh read. Duplicates are kept.
     */
    public final void addChange(DeviceEvent change) {
        Object value;
        ArrayList list;
        z0_2 changes = this.changes;
        do {
            value = changes.d();
            list = gh.t_2.b1((List) value);
            list.add(change);
        } while (!changes.j(value, list));
    }

    /**
     * Removes only the first equal element; an absent change leaves the contents unchanged but
     * still goes through changes.j.
     */
    public final void removeChange(DeviceEvent change) {
        k_2.f(change, "change");
        Object value;
        ArrayList list;
        z0_2 changes = this.changes;
        do {
            value = changes.d();
            list = gh.t_2.b1((List) value);
            list.remove(change);
        } while (!changes.j(value, list));
    }
}
