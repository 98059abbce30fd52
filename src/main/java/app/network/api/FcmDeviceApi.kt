/*
 * Registers a push device with a POST, then updates it later with a PATCH keyed by its
 * registration id.
 */
package app.network.api

import com.renralix.generated.entity.FCMDeviceRemote
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST

interface FcmDeviceApi {
    @POST("fcm-devices/")
    suspend fun createFcmDevice(@Body data: FCMDeviceRemote): Response<FCMDeviceRemote>

    /**
     * Retrofit URL-encodes registrationId into the path.
     */
    @PATCH("fcm-devices/{registration_id}/")
    suspend fun updateFcmDevice(
        @Path("registration_id") registrationId: String,
        @Body data: FCMDeviceRemote
    ): Response<FCMDeviceRemote>
}
