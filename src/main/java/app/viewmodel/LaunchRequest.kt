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

/**
 * launchRequest with a compiled result coroutine and error handler, as RootActivity names them.
 */
@Suppress("UNCHECKED_CAST")
fun <I> BaseViewModel.launchRequest(
    useCase: CoroutineUseCase<I, *>,
    parameters: I,
    coroutine: Function2<*, *, *>,
    errorHandler: Function1<*, *>,
): Job = launchRequest(useCase, parameters, coroutine as Function2<Any?, Any?, Any?>, errorHandler as Function1<Any?, Any?>, null, null)
