package app.repository2;

import core.Empty;

import streams.Database;
import streams.StateCell;

import app.repository.DeviceChangeFlow;
import app.repository.DeviceIdFlow;

import app.result.Result;

import device.CloudLogin;
import device.Device;

import java.util.List;
import java.util.UUID;

import async.Completion;

/**
 * Methods taking a Completion report their outcome through it as a Result and return an untyped
 * Object. isLinked and observeProfile answer directly.
 */
public interface ProfileRepository {
   Object fetchAvatar(UUID id, String value, Completion<? super Result<Empty>> completion);

   Object fetchStats(UUID id, Completion<? super Result<CloudLogin>> completion);

   StateCell getCache();

   Database getDatabase();

   DeviceIdFlow getPreferences();

   StateCell getSettingsFlow();

   DeviceChangeFlow getSyncState();

   Boolean isLinked(UUID id);

   Object listProfiles(Completion<? super Result<? extends List<Device>>> completion);

   Result<Device> observeProfile(UUID id);

   Object renameProfile(UUID id, String first, String second, Completion<? super Result<String>> completion);

   Object setActive(UUID id, boolean active, Completion<? super Result<String>> completion);

   Empty toEntity(Device device);

   Object updateProfile(UUID id, String first, String second, String third, Completion<? super Result<String>> completion);

   /**
    * The only Object-returning method without a Completion, so no Result is delivered for it.
    */
   Object updateSettings(UUID id, ProfileSettings settings);

   Object updateStatus(UUID id, Device.Mode mode, Completion<? super Result<String>> completion);
}
