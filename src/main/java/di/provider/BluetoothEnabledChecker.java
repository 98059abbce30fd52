/*
 * Reports whether the Bluetooth adapter is turned on, reading it through whatever context
 * ContextHolder holds at each call.
 */
package di.provider;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import app.context.ContextHolder;

import status.BluetoothPermissionStatus;

public final class BluetoothEnabledChecker implements BluetoothPermissionStatus {
   public final ContextHolder contextHolder;
   public BluetoothEnabledChecker(ContextHolder contextHolder) {
      this.contextHolder = contextHolder;
   }
   @Override
   public final boolean getStatus() {
      Context context = contextHolder.get();
      // A missing context, a service that is not a BluetoothManager, or a device without an
      // adapter all report false rather than throwing.
      if (context == null) return false;
      BluetoothAdapter adapter;
      Object object = context.getSystemService("bluetooth");
      BluetoothManager bluetoothManager;
      if ((object instanceof BluetoothManager)) {
         bluetoothManager = (BluetoothManager) object;
      } else {
         bluetoothManager = null;
      }
      if (bluetoothManager != null) {
         adapter = bluetoothManager.getAdapter();
      } else {
         adapter = null;
      }
      // True only while Bluetooth is currently on.
      if (adapter != null) return adapter.isEnabled();
      return false;
   }
}
