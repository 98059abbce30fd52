package app.base

import app.error2.ErrorMapper
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Runs Retrofit calls and turns their response, or what they throw, into a Result. A failure
 * becomes Result.Error with the error mapped by [errorHandler].
 */
abstract class BaseRepository(private val errorHandler: ErrorMapper) {

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val dispatcher: CoroutineDispatcher = ioDispatcher

    /**
     * Runs on the caller's dispatcher. A 2xx response with no body, as for b0<Unit>, gives
     * Success(Unit).
     */
    @Suppress("UNCHECKED_CAST")
    protected suspend fun <T> safeApiCall(block: suspend () -> Response<T>): Result<T> =
        LaunchRequest(errorHandler, block as suspend () -> Response<Any?>).invoke() as Result<T>

    protected suspend fun <T> executeRequest(
        dispatcher: CoroutineDispatcher = ioDispatcher,
        block: suspend () -> Response<T>,
    ): Result<T> = withContext(dispatcher) { safeApiCall(block) }

    protected suspend fun <T> execute(block: suspend () -> Response<T>): Result<T> =
        executeRequest(ioDispatcher, block)
}
