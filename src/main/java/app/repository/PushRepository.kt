/*
 * Registers the device's Firebase messaging token with the backend. The companion fetchToken turns
 * Firebase's callback-based token task into a suspending Result. createDevice and updateToken send
 * a token to FcmDeviceApi through safeApiCall and rebuild an FcmDevice from the returned
 * registrationId.
 */
package app.repository

import app.base.BaseRepository
import app.error2.ErrorMapper
import app.model.FcmDevice
import app.network.api.FcmDeviceApi
import app.result.Result
import app.result.Result.Error
import app.result.Result.Success
import com.google.firebase.messaging.FirebaseMessaging
import com.renralix.generated.entity.FCMDeviceRemote
import kotlinx.coroutines.suspendCancellableCoroutine

class PushRepository(
        errorHandler: ErrorMapper,
        private val fcmDevicesApi: FcmDeviceApi
) : BaseRepository(errorHandler) {

    companion object {
        suspend fun fetchToken(): Result<String> {
            // Suspends until the completion listener fires, and each branch resumes exactly once.
            return suspendCancellableCoroutine { continuation ->
                FirebaseMessaging.getInstance().token
                        .addOnCompleteListener { task ->
                            when {
                                task.isSuccessful -> {
                                    continuation.resume(Success(task.result), onCancellation = {})
                                }
                                task.exception != null -> {
                                    continuation.resume(Error(task.exception!!), onCancellation = {})
                                }
                                else -> {
                                    // The task finished with neither success nor an exception, so
                                    // a generic error resumes the caller instead of leaving it
                                    // suspended.
                                    continuation.resume(Error(UnknownError()), onCancellation = {})
                                }
                            }
                        }
            }
        }
    }

    suspend fun createDevice(device: FcmDevice): Result<FcmDevice> {
        return when (val result = safeApiCall {
            // The device type is always android, and only the response's registrationId is kept.
            fcmDevicesApi.createFcmDevice(FCMDeviceRemote(device.registrationId, FCMDeviceRemote.Type.android))
        }) {
            is Success -> Success(FcmDevice(result.data.registrationId))
            is Error -> Error(result.error)
        }
    }

    suspend fun updateToken(token: String): Result<FcmDevice> {
        return when (val result = safeApiCall {
            // The token serves both as the key of the device to update and as its new
            // registrationId.
            fcmDevicesApi.updateFcmDevice(token, FCMDeviceRemote(token, FCMDeviceRemote.Type.android))
        }) {
            is Success -> Success(FcmDevice(result.data.registrationId))
            is Error -> Error(result.error)
        }
    }
}
