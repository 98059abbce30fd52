package app.usecase

import app.result.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class CoroutineUseCase<Input, Output>(
    coroutineContext: CoroutineDispatcher
) {

    val context: CoroutineContext = coroutineContext

    /**
     * Executes the use case asynchronously and passes its outcome to the callbacks.
     *
     * @param parameters the input parameters to run the use case with
     * @param callback an object that holds function references to various lifecycle events of the use case.
     *
     * Can be called from any coroutine context, including the UI thread.
     */
    suspend fun execute(
        parameters: Input,
        callback: Callbacks<Output>
    ) {

        try {
            callback.onCancel?.invoke()

            // executeOnBackground runs on the dispatcher given to the constructor, while every callback runs
            // on the caller's context.
            val result = withContext(context) {
                executeOnBackground(parameters)
            }

            if (result is Result.Success) {
                // An exception thrown by onComplete is caught below and reported through onError,
                // so both callbacks can fire for one call.
                callback.onComplete(result.data)
            }

            if (result is Result.Error) {
                // The error is rethrown so that both outcomes reach onError through the single
                // catch below. Cancellation of the calling coroutine is rethrown there.
                throw result.error
            }

        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Throwable) {
            callback.onError?.invoke(error)
        } finally {
            // onFinally runs after success, error or cancellation.
            callback.onFinally?.invoke()
        }
    }

    /**
     * To be overridden in order to run the code that executes the business logic.
     *
     * @param parameters the input parameters to run the use case with
     *
     * @return the [Result] of executing the use case
     * @see execute
     */
    abstract suspend fun executeOnBackground(parameters: Input): Result<out Output>

    /**
     * Holds the callbacks invoked while the use case is executed.
     */
    class Callbacks<Output>(
        val onComplete: suspend (output: Output) -> Unit,
        val onError: ((error: Throwable) -> Unit)? = null,
        val onCancel: (() -> Unit)? = null,
        val onFinally: (() -> Unit)? = null,
    )
}
