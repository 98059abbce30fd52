package app.viewmodel

import app.usecase.CoroutineUseCase
import kotlinx.coroutines.Job

/**
 * launchRequest as Kotlin callers use it, with named and default arguments: onError defaults to
 * the view model's handleError.
 */
@Suppress("UNCHECKED_CAST")
fun <I, O> BaseViewModel.launchRequest(
    useCase: CoroutineUseCase<I, O>,
    params: I,
    onResult: suspend (O) -> Unit,
    onError: (Throwable) -> Unit = ::handleError,
    onStart: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
): Job = launchRequest(useCase, params, onResult as Function2<Any?, Any?, Any?>, onError, onStart, onComplete)
