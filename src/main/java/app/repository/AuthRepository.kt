/*
 * Each call runs its API request inside BaseRepository's execute, which yields a Result. The calls
 * that start a session then pass that Result through toSession, which turns the server's token
 * payload into a UserWithToken and keeps errors. Registration and sending a code return the
 * server's answer as it comes.
 */
package app.repository

import app.auth.GoogleTokenApi
import app.base.BaseRepository
import app.error.ApiErrorParser
import app.error2.ErrorMapper
import app.mapper.ModelMappers
import app.network.api.AuthApi
import app.network.api.SocialAuthApi
import app.result.Result
import com.renralix.generated.entity.ConfirmOtpRemote
import com.renralix.generated.entity.NumberRemote
import com.renralix.generated.entity.SocialRequestRemote
import com.renralix.generated.entity.UserRegisterRemote
import com.renralix.generated.entity.UserTokenRemote
import device.UserWithToken

/**
 * Signs a user up and in: registration, one-time codes sent by phone and their confirmation, and
 * the exchange of a social sign-in token (1 Google, 2 Facebook) for the app's tokens.
 */
class AuthRepository(
    errorMapper: ErrorMapper,
    errorParser: ApiErrorParser,
    private val authApi: AuthApi,
    private val socialAuthApi: SocialAuthApi,
    googleTokenApi: GoogleTokenApi,
) : BaseRepository(errorParser) {

    suspend fun registerUser(data: UserRegisterRemote): Result<UserRegisterRemote> =
        execute { authApi.register(data) }

    suspend fun sendOtp(phoneNumber: String): Result<Unit> =
        execute { authApi.sendOtp(NumberRemote(phoneNumber)) }

    suspend fun confirmOtp(otpCode: Int, phoneNumber: String): Result<UserWithToken> =
        toSession(execute { authApi.verifyOtp(ConfirmOtpRemote(phoneNumber, otpCode)) })

    /**
     * Signing in and signing up with a social token are the same server call, so both go through
     * signUpWithSocialNetwork.
     */
    suspend fun loginWithSocialToken(token: String, type: Int): Result<UserWithToken> =
        signUpWithSocialNetwork(token, type)

    suspend fun signUpWithSocialNetwork(token: String, type: Int): Result<UserWithToken> {
        // Any type other than 1 is sent as Facebook, including unknown values such as 0 or 3.
        val backend = if (type == 1) SocialRequestRemote.Backend.google else SocialRequestRemote.Backend.facebook
        return toSession(execute { socialAuthApi.convertToken(SocialRequestRemote(token, backend)) })
    }

    /**
     * Only Success is mapped; an Error keeps its error object but is rebuilt with the new type
     * parameter.
     */
    private fun toSession(result: Result<UserTokenRemote>): Result<UserWithToken> =
        when (result) {
            is Result.Success -> Result.Success(ModelMappers.toUserToken(result.data))
            is Result.Error -> Result.Error(result.error)
        }
}
