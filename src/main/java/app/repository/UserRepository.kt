/*
 * Keeps the signed-in user's profile in step between the remote auth API and a local user store,
 * and keeps the auth tokens in shared preferences. Each remote method runs its call through
 * safeApiCall from the base class and passes a Result.Error through unchanged. On success, the
 * profile methods turn the response into a User with toUserDetails and write it through
 * saveLocalUser. Logout and account deletion clear both the tokens and the stored user, but only
 * after the server call succeeds.
 */
package app.repository

import app.base.BaseRepository
import app.error.ApiErrorParser
import app.storage.SharedPreferencesStore
import app.mapper.toUserDetails
import app.model.User
import app.network.api.AuthApi
import app.result.Result
import app.user.dao.UserDao
import app.user.entity.UserEntity
import com.renralix.generated.entity.ChangePhoneNumberRemote
import com.renralix.generated.entity.UserDetailWriteRemote
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserRepository(
    utilsErrorHandler: ApiErrorParser,
    private val sharedPreferences: SharedPreferencesStore,
    @JvmField val userDao: UserDao,
    private val authApi: AuthApi,
) : BaseRepository(utilsErrorHandler) {

    /**
     * The response body is dropped and nothing local changes, so the stored phone number stays
     * stale until getUser or another refresh rewrites it.
     */
    suspend fun changePhoneNumber(phoneNumber: String): Result<Unit> {
        val result =
            safeApiCall { authApi.changePhoneNumber(ChangePhoneNumberRemote(phoneNumber)) }

        return when (result) {
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> Result.Error(result.error)
        }
    }

    /**
     * On failure the tokens and local user are kept, so the session stays as it was.
     */
    suspend fun deleteAccount(): Result<Unit> {
        val result = safeApiCall { authApi.deleteAccount() }

        if (result is Result.Success) {
            saveTokens(null, null)
            saveLocalUser(null)
        }

        return result
    }

    /**
     * Reads only the local store with no network call, and gives null when no row exists; fields
     * are passed by position, so their order must match the User constructor.
     */
    suspend fun getLocalUser(): User? {
        return userDao.getUser()?.let {
            User(
                it.id,
                it.email,
                it.phoneNumber,
                it.firstName,
                it.lastName,
                it.country,
                it.avatar,
            )
        }
    }

    /**
     * Every successful fetch overwrites the local copy.
     */
    suspend fun getUser(): Result<User> =
        when (val result = safeApiCall { authApi.getUserDetails() }) {
            is Result.Error -> Result.Error(result.error)
            is Result.Success -> {
                val user = result.data.toUserDetails()
                saveLocalUser(user)
                Result.Success(user)
            }
        }

    /**
     * Local state is cleared only once the server confirms the logout.
     */
    suspend fun logout(): Result<Unit> {
        val result = safeApiCall { authApi.logout() }

        if (result is Result.Success) {
            saveTokens(null, null)
            saveLocalUser(null)
        }

        return result
    }

    /**
     * A null user wipes every row. With the same id the row is replaced in place. Otherwise the
     * store is emptied before the insert, so for stored id 5 and new id 7, row 5 is deleted and
     * then 7 is inserted.
     */
    suspend fun saveLocalUser(user: User?) {
        val currentUser = userDao.getUser()
        if (user == null) {
            userDao.deleteAll()
        } else {
            val userEntity = UserEntity(
                id = user.id,
                email = user.email,
                phoneNumber = user.phoneNumber,
                firstName = user.firstName,
                lastName = user.lastName,
                country = user.country,
                avatar = user.avatar,
            )

            if (currentUser?.id == user.id) {
                userDao.replace(userEntity)
            } else {
                userDao.deleteAll()
                userDao.insert(userEntity)
            }
        }
    }

    /**
     * Country is sent as its iso3 code, or null when unset; phone number and avatar are not sent.
     * The returned profile still refreshes the local store.
     */
    suspend fun updateUser(user: User): Result<Unit> {
        val result = safeApiCall {
            authApi.updateUserDetails(
                UserDetailWriteRemote(
                    country = user.country?.iso3,
                    email = user.email,
                    firstName = user.firstName,
                    id = user.id,
                    lastName = user.lastName,
                )
            )
        }

        return when (result) {
            is Result.Error -> Result.Error(result.error)
            is Result.Success -> {
                val userDetails = result.data.toUserDetails()

                saveLocalUser(userDetails)
                Result.Success(Unit)
            }
        }
    }

    /**
     * The multipart part is built inside the lambda, so it is part of the guarded call; it is sent
     * under the form name "file" with the file's own name.
     */
    suspend fun updateUserAvatar(file: File): Result<User> {
        val result = safeApiCall {
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
            authApi.uploadAvatar(part)
        }

        return when (result) {
            is Result.Error -> Result.Error(result.error)
            is Result.Success -> {
                val user = result.data.toUserDetails()
                saveLocalUser(user)
                Result.Success(user)
            }
        }
    }

    fun getAuthToken(): String = sharedPreferences.getToken()

    /**
     * Both tokens are needed to save; if either is null, both are cleared, so saveTokens("a",
     * null) wipes the stored pair.
     */
    fun saveTokens(accessToken: String?, refreshToken: String?) {
        if (accessToken != null && refreshToken != null) {
            sharedPreferences.saveAccessToken(accessToken)
            sharedPreferences.saveRefreshToken(refreshToken)
        } else {
            sharedPreferences.clearTokens()
        }
    }
}
