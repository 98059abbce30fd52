/*
 * Declares the Retrofit call that exchanges an authorization code and client credentials for a
 * token response.
 */
package app.auth

import com.renralix.data.network.model.GoogleTokenResponse
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service exchanging an authorization code for a Google token.
 */
interface GoogleTokenApi {
    /**
     * All five values go out as URL query parameters, and the raw Response leaves status checks to
     * the caller.
     */
    @POST("oauth2/v4/token")
    suspend fun requestToken(
        @Query("code") serverCode: String,
        @Query("client_id") serverClientId: String,
        @Query("client_secret") serverClientSecret: String,
        @Query("redirect_uri") redirectUri: String,
        @Query("grant_type") grantType: String
    ): Response<GoogleTokenResponse>
}
