/*
 * Exchanges a social sign-in request for a UserTokenRemote, the same token type that OTP
 * verification returns.
 */
package app.network.api

import com.renralix.generated.entity.SocialRequestRemote
import com.renralix.generated.entity.UserTokenRemote
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SocialAuthApi {
    @POST("oauth/convert-token/")
    suspend fun convertToken(@Body data: SocialRequestRemote): Response<UserTokenRemote>
}
