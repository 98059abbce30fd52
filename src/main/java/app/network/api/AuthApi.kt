/*
 * Declares the account endpoints as Retrofit suspend functions: registration, sending and checking
 * an OTP, changing the phone number, reading and updating the user, uploading an avatar, logout
 * and deletion. Every method returns a Retrofit Response, so an error status does not throw, and
 * callers check isSuccessful and the body themselves. The paths have no leading slash, so they
 * resolve under the base URL of the Retrofit instance that builds this interface.
 */
package app.network.api

import com.renralix.generated.entity.ChangePhoneNumberRemote
import com.renralix.generated.entity.ConfirmOtpRemote
import com.renralix.generated.entity.NumberRemote
import com.renralix.generated.entity.UserDetailWriteRemote
import com.renralix.generated.entity.UserDetailsRemote
import com.renralix.generated.entity.UserRegisterRemote
import com.renralix.generated.entity.UserTokenRemote
import retrofit2.Response
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PUT

interface AuthApi {
    @POST("auth/registration/")
    suspend fun register(@Body data: UserRegisterRemote): Response<UserRegisterRemote>

    /**
     * A successful OTP check returns the user's token in the body.
     */
    @POST("auth/verify-otp/")
    suspend fun verifyOtp(@Body data: ConfirmOtpRemote): Response<UserTokenRemote>

    @POST("auth/send-otp/")
    suspend fun sendOtp(@Body data: NumberRemote): Response<Unit>

    @POST("auth/change-phone/")
    suspend fun changePhoneNumber(@Body data: ChangePhoneNumberRemote): Response<Unit>

    @GET("auth/user/")
    suspend fun getUserDetails(): Response<UserDetailsRemote>

    @PUT("auth/user/")
    suspend fun updateUserDetails(@Body data: UserDetailWriteRemote): Response<UserDetailsRemote>

    @Multipart
    @POST("auth/avatar-upload/")
    suspend fun uploadAvatar(@Part file: MultipartBody.Part): Response<UserDetailsRemote>

    @POST("auth/logout/")
    suspend fun logout(): Response<Unit>

    @DELETE("auth/delete/")
    suspend fun deleteAccount(): Response<Unit>
}
