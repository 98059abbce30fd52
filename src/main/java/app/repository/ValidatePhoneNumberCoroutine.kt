package app.repository

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspend block that asks the server whether the phone number is valid.
 */
class ValidatePhoneNumberCoroutine(
    private val repository: UtilsRepository,
    private val phoneNumber: String,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> =
        repository.validatePhoneNumber(phoneNumber)
}
