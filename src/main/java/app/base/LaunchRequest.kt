/*
 * Wraps a suspending Retrofit call so that a non-2xx status or a thrown exception comes back as a
 * Result instead of escaping.
 */
package app.base

import app.error2.ErrorMapper
import app.result.Result
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

class LaunchRequest(
    private val responseFactory: ErrorMapper,
    private val block: suspend () -> Response<Any?>
) {
    suspend operator fun invoke(): Result<Any> = try {
        val response = block.invoke()
        if (response.raw().code in 200..299) {
            // A 2xx with a null body, for example 204, falls through to Success(Unit).
            response.body()?.let {
                Result.Success(it)
            } ?: Result.Success(Unit)
        } else {
            Result.Error(responseFactory.map(HttpException(response)))
        }
    } catch (e: Exception) {
        Timber.e(e)
        Result.Error(responseFactory.map(e))
    }
}
