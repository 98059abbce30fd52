/*
 * Finds, in a device list, the device that matches a selected UUID. s stores the UUID and the list
 * in a new instance and runs u on it. u returns the first Device for which k_2.a(id, uuid) is
 * true, and null when the list is null or nothing matches.
 */
package app.repository;

import d6.c_2;
import device.Device;
import fh.n_2;
import kotlin.coroutines.context.d_2;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import lh.e_2;
import lh.h_2;
import functions2.q_2;
import rh.k_2;

@e_2(c = "com.renralix.data.repository.DevicesRepositoryImpl$observeSelectedDevice$1", f = "DevicesRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class SelectedDeviceFinder extends h_2 implements q_2 {
    public UUID selectedId;
    public List devices;

    public SelectedDeviceFinder(d_2<? super SelectedDeviceFinder> continuation) {
        super(3, (d_2) continuation);
    }

    @Override
    public final Object u(Object obj) {
        
        c_2.z(obj);
        UUID uuid = this.selectedId;
        Iterable iterable = this.devices;
        Object obj2 = null;
        if (iterable == null) {
            return null;
        }
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // The search stops at the first match, so if ids repeat, the earliest device in list
            // order is returned.
            if (k_2.a(((Device) next).id, uuid)) {
                obj2 = next;
                break;
            }
        }
        return (Device) obj2;
    }

    @Override
    public final Object s(Object uuid, Object list, Object continuation) {
        // A new instance per call keeps each call's UUID and list apart, since u reads them from
        // fields.
        SelectedDeviceFinder selectedDeviceFinder = new SelectedDeviceFinder((d_2) continuation);
        selectedDeviceFinder.selectedId = (UUID) uuid;
        selectedDeviceFinder.devices = (List) list;
        return selectedDeviceFinder.u(n_2.a);
    }
}
