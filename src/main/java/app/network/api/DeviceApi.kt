/*
 * Declares the device endpoints for listing devices, requesting credentials, updating a device and
 * disconnecting one. The list GET and the update PATCH share one path and differ only by HTTP
 * method.
 */
package app.network.api

import com.renralix.generated.entity.CredentialsRemote
import com.renralix.generated.entity.CredentialsResponseRemote
import com.renralix.generated.entity.DeviceRemote
import com.renralix.generated.entity.DisconnectDeviceRemote
import com.renralix.generated.entity.SendToDeviceRemote
import com.renralix.generated.entity.UpdateDeviceRemote
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST

interface DeviceApi {
    @GET("devices/device/")
    suspend fun getDevices(): Response<List<DeviceRemote>>

    @POST("devices/credentials/")
    suspend fun getCredentials(@Body data: CredentialsRemote): Response<CredentialsResponseRemote>

    @PATCH("devices/device/")
    suspend fun updateDevice(@Body data: SendToDeviceRemote): Response<UpdateDeviceRemote>

    @HTTP(method = "DELETE", path = "devices/disconnect/", hasBody = true)
    suspend fun disconnectDevice(@Body data: DisconnectDeviceRemote): Response<Unit>
}
