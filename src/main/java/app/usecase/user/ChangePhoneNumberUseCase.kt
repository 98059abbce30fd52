/*
 * Validates a phone number and, only when validation succeeds, asks the user repository to store
 * it. It runs as a coroutine use case that takes the number as a String and yields Unit.
 */
package app.usecase.user

import app.concurrency.DispatcherProvider
import app.repository.UserRepository
import app.repository.UtilsRepository
import app.repository.ValidatePhoneNumberCoroutine
import app.result.Result
import app.usecase.CoroutineUseCase
import kotlinx.coroutines.withContext

class ChangePhoneNumberUseCase(dispatcherProvider:DispatcherProvider,
            private val utilsRepository: UtilsRepository,
                               private val userRepository:UserRepository):CoroutineUseCase<String,Unit>(dispatcherProvider.scope){

    // The number is validated first; only a successful validation changes it.
    override suspend fun executeOnBackground(phoneNumber:String): Result<Unit> {
        // The validation block runs on the utils repository's dispatcher, and this call suspends
        // until that block returns its Result.
        val result = withContext(utilsRepository.dispatcher, ValidatePhoneNumberCoroutine(utilsRepository,phoneNumber))
        // Any non-success result is returned unchanged, so the caller sees the validation error
        // and no change is attempted.
        return if(result is Result.Success ){
            userRepository.changePhoneNumber(phoneNumber)
        } else result
    }

}
