package app.auth

import com.renralix.data.network.model.GoogleTokenResponse
import retrofit2.Response as b0
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

/**
 * Retrofit service exchanging an authorization code for a Google token.
 */
interface GoogleTokenApi {
    /**
     * The quoted keys are OAuth 2.0 token request fields. The redirect URI must match the one used
     * to obtain the code.
     */
    @o_2("oauth2/v4/token")
    suspend fun requestToken(
        @t_2("code") serverCode: String,
        @t_2("client_id") serverClientId: String,
        @t_2("client_secret") serverClientSecret: String,
        @t_2("redirect_uri") redirectUri: String,
        @t_2("grant_type") grantType: String
    ): b0<GoogleTokenResponse>
}
