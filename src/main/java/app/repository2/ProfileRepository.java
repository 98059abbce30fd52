/*
 * Contract for device profile data. Suspending operations report their outcomes as Result values.
 * Alongside them are synchronous lookups and flows exposing the cache, stored devices, device ids,
 * device changes and a settings list.
 */
package app.repository2;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.repository.DeviceChangeFlow;
import app.repository.DeviceIdFlow;

import app.result.Result;

import device.CloudLogin;
import device.Device;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface ProfileRepository {
   /**
    * These follow Kotlin's suspend convention. The returned Object is either the Result or a
    * suspension marker, and in the second case the Result arrives later through the Continuation.
    */
   Object fetchAvatar(UUID id, String value, Continuation<? super Result<Unit>> completion);

   Object fetchStats(UUID id, Continuation<? super Result<CloudLogin>> completion);

   MutableStateFlow<UUID> getCache();

   Flow<Device> getDatabase();

   DeviceIdFlow getPreferences();

   MutableStateFlow<List<Device>> getSettingsFlow();

   DeviceChangeFlow getSyncState();

   Boolean isLinked(UUID id);

   Object listProfiles(Continuation<? super Result<? extends List<Device>>> completion);

   Result<Device> observeProfile(UUID id);

   Object renameProfile(UUID id, String first, String second, Continuation<? super Result<String>> completion);

   Object setActive(UUID id, boolean active, Continuation<? super Result<String>> completion);

   Unit toEntity(Device device);

   Object updateProfile(UUID id, String first, String second, String third, Continuation<? super Result<String>> completion);

   Object updateSettings(UUID id, Continuation<? super Result<Unit>> settings);

   Object updateStatus(UUID id, Device.Mode mode, Continuation<? super Result<String>> completion);

   /**
    * The ids of the devices as they connect, the flow getPreferences gives.
    */
   default DeviceIdFlow getDeviceIdFlow() {
      return getPreferences();
   }
}
