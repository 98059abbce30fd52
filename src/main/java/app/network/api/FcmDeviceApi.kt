package app.network.api

import com.renralix.generated.entity.FCMDeviceRemote
import retrofit2.Response as b0
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST

interface FcmDeviceApi {
    @POST("fcm-devices/")
    suspend fun createFcmDevice(@Body data: FCMDeviceRemote): b0<FCMDeviceRemote>

    /**
     * Retrofit URL-encodes registrationId into the path. That value picks the record to patch.
     */
    @PATCH("fcm-devices/{registration_id}/")
    suspend fun updateFcmDevice(
        @Path("registration_id") registrationId: String,
        @Body data: FCMDeviceRemote
    ): b0<FCMDeviceRemote>
}
