/*
 * Emits the chosen country on the repository's requests flow and reports success, without writing
 * the selected-country state itself as SelectPhoneCodeUseCase does.
 */
package app.usecase3

import app.concurrency.DispatcherProvider
import app.model.Country
import app.repository.UtilsRepository
import app.result.Result
import app.usecase.CoroutineUseCase

class SelectCountryUseCase(
    dispatcherProvider: DispatcherProvider,
    private val utilsRepository: UtilsRepository
) : CoroutineUseCase<Country, Unit>(
    dispatcherProvider.getDispatcher()
) {

    override suspend fun executeOnBackground(country: Country): Result<Unit> {
        utilsRepository.requests.emit(country)
        return Result.Success(Unit)
    }
}
